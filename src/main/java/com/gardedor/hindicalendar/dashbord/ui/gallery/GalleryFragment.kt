/*
 * Shows one of two full-screen images, picked by a day/night toggle and stretched to the display,
 * above a banner ad. onCreateView binds the layout and feeds the view model's text into a text
 * view. It then sets the host activity's title, attaches the toggle listener, draws the first
 * image and builds and loads the banner. The toggle listener and setImage share startPos as the
 * image index. setImage writes into image, so that field must be assigned before the first draw.
 * onDestroyView destroys the banner before the binding is cleared.
 */
package com.gardedor.hindicalendar.dashbord.ui.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.gardedor.hindicalendar.R
import com.gardedor.hindicalendar.dashbord.DashbordActivity
import com.gardedor.hindicalendar.databinding.FragmentGalleryBinding

class GalleryFragment : Fragment() {
    private lateinit var image: ImageView
    private lateinit var tbDayNight: ToggleButton
    /**
     * Index into myImageList shared by the toggle listener and setImage; it starts at 0, so the
     * first drawing uses the first entry whatever state the toggle starts in.
     */
    private var startPos: Int = 0
    /**
     * Order matters: a checked toggle selects index 0 and an unchecked one index 1, so swapping
     * these entries swaps which state shows which image.
     */
    private val myImageList = intArrayOf(
        R.mipmap.cday,
        R.mipmap.cnight
    )
    private lateinit var galleryViewModel: GalleryViewModel
    private var mAdView: AdView? = null
    private var _binding: FragmentGalleryBinding? = null
    private var flAdView: FrameLayout? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        galleryViewModel =
            ViewModelProvider(this).get(GalleryViewModel::class.java)

        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textGallery
        galleryViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        (activity as DashbordActivity?)!!.setTitle(getString(R.string.choghadiya))
        tbDayNight = binding.tbDayNight
        // The listener runs only when the checked state changes, so it can be registered before
        // image is assigned below.
        tbDayNight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                startPos = 0
                setImage(startPos)
            } else {
                startPos = 1
                setImage(startPos)
            }
        }

        image = binding.image
        // Must come after image is assigned, since setImage writes the bitmap into it.
        setImage(startPos)

        //Ads Section

        MobileAds.initialize(activity as Context) {}

        // The banner is created in code, placed into the bannerAds2 container, given its size and
        // only then asked to load.
        val adView = AdView(activity as Context)
        adView.adUnitId = getString(R.string.footer_banner)
        mAdView = adView
        flAdView = binding.bannerAds2
        flAdView?.addView(adView)
        adView.setAdSize(AdSize.BANNER)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        return root
    }

    override fun onDestroyView() {
        // The banner is destroyed while the view still exists; the binding is cleared last, after
        // which binding would throw.
        mAdView?.destroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Decodes the chosen drawable and scales it to the display size plus 350 pixels of width,
     * ignoring the source's aspect ratio; on a 1080x2340 display the bitmap becomes 1430x2340.
     */
    private fun setImage(startPos: Int) {


        val wm = activity?.windowManager
        val display = wm?.defaultDisplay
        val size = Point()
        display?.getSize(size)

        val bitmap1 =
            BitmapFactory.decodeResource(resources,
                myImageList[startPos])
        val scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, size.x + 350, size.y, true)
        image.setImageBitmap(scaledBitmap1)

    }
}
