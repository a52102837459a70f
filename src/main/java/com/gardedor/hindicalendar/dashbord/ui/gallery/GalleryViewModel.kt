/*
 * Holds one string exposed read-only as LiveData, seeded with a fixed value that nothing here
 * changes; the gallery fragment observes it.
 */
package com.gardedor.hindicalendar.dashbord.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
