/*
 * Inflates fragment_gallery and finds its text, day/night toggle, image and banner container once
 * at construction, so the gallery screen reaches them as typed fields.
 */
package com.gardedor.hindicalendar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.gardedor.hindicalendar.R

/** Written by hand for layout fragment_gallery, as view binding would generate it. */
class FragmentGalleryBinding private constructor(val root: View) {
    val textGallery: TextView = root.findViewById(R.id.textGallery)
    val tbDayNight: ToggleButton = root.findViewById(R.id.tbDayNight)
    val image: ImageView = root.findViewById(R.id.image)
    val bannerAds2: FrameLayout = root.findViewById(R.id.bannerAds2)

    companion object {
        // The layout is always inflated detached and is added to parent only when attachToParent
        // is true, in which case a null parent throws at the !!.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentGalleryBinding(inflater.inflate(R.layout.fragment_gallery, parent, false))
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
