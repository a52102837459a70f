/*
 * Runs DashbordActivity under Robolectric and checks what the user sees: the fragment in the
 * content view, the month image and label, the title, banner ads and the home screen's
 * interstitial. The helper screen gives the current fragment, and shownImage gives the mipmap id
 * behind the displayed bitmap. The helper open clicks a menu item and idles the main looper so the
 * fragment swap has run.
 */
package com.gardedor.hindicalendar

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.gardedor.hindicalendar.dashbord.DashbordActivity
import com.gardedor.hindicalendar.dashbord.ui.gallery.GalleryFragment
import com.gardedor.hindicalendar.dashbord.ui.home.HomeFragment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DashbordActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, already
     * resumed by setup with HomeFragment in place.
     */
    private val activity = Robolectric.buildActivity(DashbordActivity::class.java).setup().get()
    private val now = Calendar.getInstance()
    private val months = listOf("January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December")

    private fun screen() = activity.supportFragmentManager.findFragmentById(android.R.id.content)

    private fun open(item: Int) {
        shadowOf(activity).clickMenuItem(item)
        // Without idling, the committed replacement may not have run yet, and screen() would still
        // give the old fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Month index 2 maps to "march_23" in any year but 2022, where it maps to "march_22".
     * getIdentifier gives 0 when no such mipmap exists.
     */
    private fun monthImage(month: Int) = activity.resources.getIdentifier(
        months[month].lowercase() + if (now[Calendar.YEAR] == 2022) "_22" else "_23", "mipmap", activity.packageName)

    private fun shownImage(): Int {
        val bitmap = (activity.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap
        // The displayed bitmap was made from another bitmap, whose Robolectric shadow records the
        // resource id it was decoded from.
        return shadowOf(shadowOf(bitmap).createdFromBitmap).createdFromResId
    }

    private fun tvMonth() = activity.findViewById<TextView>(R.id.tvMonth).text.toString()

    @Test
    fun startsOnThisMonthsCalendar() {
        val month = now[Calendar.MONTH]
        assertTrue(screen() is HomeFragment)
        assertEquals(monthImage(month), shownImage())
        assertEquals(months[month], tvMonth())
        assertEquals("${now[Calendar.DAY_OF_MONTH]} ${months[month]}", activity.title)
    }

    @Test
    fun menuSwitchesBetweenCalendarAndChoghadiya() {
        open(R.id.nav_gallery)
        assertTrue(screen() is GalleryFragment)
        open(R.id.nav_home)
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun arrowsWrapBetweenDecemberAndJanuary() {
        // From month index m, 12 - m clicks reach January: from March (2), nine clicks reach
        // December and the tenth wraps around.
        repeat(12 - now[Calendar.MONTH]) { activity.findViewById<ImageView>(R.id.ivRight).performClick() }
        assertEquals(monthImage(0), shownImage())
        assertEquals("January", tvMonth())
        activity.findViewById<ImageView>(R.id.ivLeft).performClick()
        assertEquals(monthImage(11), shownImage())
        assertEquals("December", tvMonth())
    }

    @Test
    fun interstitialShowsAtItsMonthsOrLoadsForTheNext() {
        val home = screen() as HomeFragment
        val right = activity.findViewById<ImageView>(R.id.ivRight)
        // Clicks once, then keeps clicking until the label shows January, April, August or
        // November, with four clicks at most. From April it passes May, June and July to August.
        fun toNextAdMonth() = repeat(4) {
            if (it == 0 || tvMonth() !in listOf("January", "April", "August", "November")) right.performClick()
        }
        // The ads stub delivers interstitial loads in a posted main-looper message, so idling lets
        // onAdLoaded run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.interstitialAd)
        toNextAdMonth()
        // Reaching an ad month is expected to use up the loaded interstitial, with no replacement
        // until the looper idles again.
        assertNull(home.interstitialAd)
        toNextAdMonth()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.interstitialAd)
        toNextAdMonth()
        assertNull(home.interstitialAd)
    }

    @Test
    fun bothScreensLoadABannerAndDestroyItOnLeaving() {
        // In the ads stub only loadAd sets an AdView's text and destroy clears it, so non-empty
        // text means this banner was loaded.
        fun assertBanner(container: Int): AdView {
            val banner = activity.findViewById<FrameLayout>(container).getChildAt(0) as AdView
            assertEquals(AdSize.BANNER, banner.adSize)
            assertEquals(activity.getString(R.string.footer_banner), banner.adUnitId)
            assertTrue(banner.text.isNotEmpty())
            return banner
        }
        val homeBanner = assertBanner(R.id.bannerAds1)
        open(R.id.nav_gallery)
        // Empty text shows the home banner was destroyed once its screen was replaced.
        assertTrue(homeBanner.text.isEmpty())
        val galleryBanner = assertBanner(R.id.bannerAds2)
        open(R.id.nav_home)
        assertTrue(galleryBanner.text.isEmpty())
    }

    @Test
    fun choghadiyaTogglesDayAndNight() {
        open(R.id.nav_gallery)
        assertEquals(activity.getString(R.string.choghadiya), activity.title)
        assertEquals("This is gallery Fragment", activity.findViewById<TextView>(R.id.textGallery).text)
        assertEquals(R.mipmap.cday, shownImage())
        val dayNight = activity.findViewById<ToggleButton>(R.id.tbDayNight)
        dayNight.performClick()
        assertEquals(R.mipmap.cnight, shownImage())
        dayNight.performClick()
        assertEquals(R.mipmap.cday, shownImage())
    }
}
