/*
 * Holds one string exposed read-only as LiveData, seeded with a fixed value that nothing here
 * changes.
 */
package com.gardedor.hindicalendar.dashbord.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
