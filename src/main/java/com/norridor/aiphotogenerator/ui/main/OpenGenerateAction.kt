/*
 * Opens a fresh generate screen through the main fragment, with its RESULT_DATA argument
 * explicitly set to null.
 */
package com.norridor.aiphotogenerator.ui.main

import android.os.Bundle
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment

class OpenGenerateAction(val mainFragment: MainFragment): () -> Unit{
    override fun invoke() {
        val fragment = GenerateFragment()
        val bundle = Bundle()
        bundle.putSerializable("RESULT_DATA", null)
        fragment.arguments = bundle
        mainFragment.addFragment(fragment)
    }
}
