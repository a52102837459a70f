/*
 * Shows a calendar image for one month at a time, starting at the current month, with left and
 * right arrows that step through the twelve months and wrap around. It also carries a banner ad
 * and an interstitial ad. onCreateView seeds startPos from today's month and draws it, then wires
 * the arrows to onClick. It also starts the banner, titles the activity with today's day and month
 * name, and begins loading an interstitial. Each setImage call updates the month label, tries to
 * show the interstitial for four of the months, and then draws the image from one of two lists
 * chosen by year. interstitialAd is filled by the load callback and cleared when the ad is
 * dismissed or fails to show.
 */
package com.gardedor.hindicalendar.dashbord.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.gardedor.hindicalendar.R
import com.gardedor.hindicalendar.dashbord.DashbordActivity
import com.gardedor.hindicalendar.databinding.FragmentHomeBinding
import java.util.Calendar
import java.util.Locale

class HomeFragment : Fragment(), View.OnClickListener {
    private lateinit var image: ImageView
    /**
     * Log tag used by the interstitial callbacks.
     */
    val TAG = "HomeFragment";
    /**
     * Zero-based month index numbered like Calendar.MONTH (0 is January, 11 is December); it
     * indexes monthName and both image lists, so all three must stay twelve long and in the same
     * order.
     */
    private var startPos: Int = 0
    private var adinfo = false
    /**
     * Month images used when year is 2022, indexed by startPos.
     */
    private val myImageList = intArrayOf(
        R.mipmap.january_22,
        R.mipmap.february_22,
        R.mipmap.march_22,
        R.mipmap.april_22,
        R.mipmap.may_22,
        R.mipmap.june_22,
        R.mipmap.july_22,
        R.mipmap.august_22,
        R.mipmap.september_22,
        R.mipmap.october_22,
        R.mipmap.november_22,
        R.mipmap.december_22
    )

    /**
     * Month images used for every year other than 2022.
     */
    private val myImageList1 = intArrayOf(
        R.mipmap.january_23,
        R.mipmap.february_23,
        R.mipmap.march_23,
        R.mipmap.april_23,
        R.mipmap.may_23,
        R.mipmap.june_23,
        R.mipmap.july_23,
        R.mipmap.august_23,
        R.mipmap.september_23,
        R.mipmap.october_23,
        R.mipmap.november_23,
        R.mipmap.december_23
    )
    var monthName =
        arrayOf(
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
        )
    /**
     * Indexed by DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through Saturday as
     * 7.
     */
    var days = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * Read once when the fragment is constructed and used by setImage to pick the image list.
     */
    private val year = Calendar.getInstance()[Calendar.YEAR]

    private lateinit var homeViewModel: HomeViewModel
    private var _binding: FragmentHomeBinding? = null
    private var mAdView: AdView? = null
    private var flAdView: FrameLayout? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        image = binding.image

        startPos = Calendar.getInstance()[Calendar.MONTH]
        Log.e("Months ", Calendar.getInstance()[Calendar.MONTH].toString())

        var month = monthName[startPos]
        binding.tvMonth.text = month
        // Runs before loadInterstitialAd below, so if the current month is one of the ad months,
        // no ad is loaded yet and showInterstitial only requests one.
        setImage(startPos)
        binding.ivLeft.setOnClickListener(this)
        binding.ivRight.setOnClickListener(this)

        MobileAds.initialize(activity as Context) {}

        val adView = AdView(activity as Context)
        adView.adUnitId = getString(R.string.footer_banner)
        mAdView = adView
        flAdView = binding.bannerAds1
        flAdView?.addView(adView)
        adView.setAdSize(AdSize.BANNER)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        Log.e("FFFFFF", "" + year)
        // The title joins the day of the month with the month name; on 5 March it reads "5 March".
        var date = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val day_of_week = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        var day = days[day_of_week - 1]
        (activity as DashbordActivity?)!!.title = "$date $month";
        loadInterstitialAd()

        return root
    }

    /**
     * The banner is destroyed before the view goes away; binding must not be used after _binding
     * is cleared.
     */
    override fun onDestroyView() {
        mAdView?.destroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Label, ad attempt and image all come from the same index. The image is scaled to the display
     * size plus 250 pixels of width, so a 1080x2340 display gets a 1330x2340 bitmap.
     */
    private fun setImage(startPos: Int) {
        binding.tvMonth.text = monthName[startPos]

        //AD CALL HERE
        if (startPos == Calendar.JANUARY || startPos == Calendar.APRIL ||
            startPos == Calendar.AUGUST || startPos == Calendar.NOVEMBER) {
            showInterstitial()
        }


        val wm = activity?.windowManager
        val display = wm?.defaultDisplay
        val size = Point()
        display?.getSize(size)

        // Only the year 2022 uses myImageList; any other year falls through to myImageList1.
        if (year == 2022) {
            val bitmap1 =
                BitmapFactory.decodeResource(resources,
                    myImageList[startPos])
            val scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, size.x + 250, size.y, true)
            image.setImageBitmap(scaledBitmap1)
        } else {
            val bitmap1 =
                BitmapFactory.decodeResource(resources,
                    myImageList1[startPos])
            val scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, size.x + 250, size.y, true)
            image.setImageBitmap(scaledBitmap1)
        }

    }

    /**
     * Left and right move startPos by one and wrap: left from 0 (January) goes to 11 (December),
     * right from 11 goes to 0. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.ivLeft) {
                adinfo = true;
                if (startPos == 0) {
                    startPos = 11
                } else {
                    startPos -= 1
                }
                setImage(startPos)

            } else if (v.id == R.id.ivRight) {
                adinfo = true;
                if (startPos == 11) {
                    startPos = 0
                } else {
                    startPos += 1
                }
                setImage(startPos)

            }
        }
    }


    /**
     * Single slot for a loaded interstitial; it is non-null only between a successful load and the
     * ad being dismissed or failing to show.
     */
    var interstitialAd: InterstitialAd? = null;
    /**
     * Loading is asynchronous. On success the ad is stored and given a callback that empties the
     * slot after it is used. On failure the slot is emptied, so the next ad month triggers another
     * load.
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity as Context,
            getString(R.string.interst4),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                    this@HomeFragment.interstitialAd = mInterstitialAd;

                    // Clearing the slot on dismissal means each loaded ad is shown at most once,
                    // and the next ad month starts a fresh load instead.
                    interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            // Set the ad reference to null so you don't show the ad a second time.
                            interstitialAd = null;
                            Log.d(TAG, "The ad was dismissed.");
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            // Set the ad reference to null so you don't show the ad a second time.
                            interstitialAd = null;
                            Log.d(TAG, "The ad failed to show.");
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "The ad was shown.");
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.i(TAG, loadAdError.message)
                    interstitialAd = null;

                    // A fixed English locale keeps the formatted error text the same whatever the
                    // device locale.
                    var error = String.format(
                        Locale.ENGLISH,
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain,
                        loadAdError.code,
                        loadAdError.message
                    )
                    Log.d(TAG, error) // Log the error.
                }

            })
    }

    /**
     * When no ad is ready this call shows nothing and only starts a load, so an ad can appear at
     * the earliest on a later visit to an ad month.
     */
    private fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd!!.show(activity as Activity);
        } else {
            loadInterstitialAdIfNone();
        }
    }

    /**
     * Skips loading while an ad is already held, so a ready ad is not replaced.
     */
    private fun loadInterstitialAdIfNone() {
        if (this.interstitialAd == null) {
            loadInterstitialAd();
        }
    }


}
