/*
 * Shows one dashboard screen at a time by replacing the fragment in the activity's content view.
 * HomeFragment appears on first creation, and a fresh HomeFragment or GalleryFragment appears when
 * nav_home or nav_gallery is picked from the options menu.
 */
package com.gardedor.hindicalendar.dashbord

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gardedor.hindicalendar.R
import com.gardedor.hindicalendar.dashbord.ui.gallery.GalleryFragment
import com.gardedor.hindicalendar.dashbord.ui.home.HomeFragment

class DashbordActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the previous screen, and a new HomeFragment
        // here would replace it.
        if (savedInstanceState == null) {
            show(HomeFragment())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dashbord, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.nav_home -> show(HomeFragment())
        R.id.nav_gallery -> show(GalleryFragment())
        else -> super.onOptionsItemSelected(item)
    }

    private fun show(fragment: Fragment): Boolean {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        return true
    }
}
