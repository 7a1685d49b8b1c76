/*
 * Displays the title and content strings from its arguments, and sends taps on the back view to
 * the hosting activity's back handling. The binding is created in onCreateView and filled in
 * onViewCreated, so reading it before onCreateView runs throws.
 */
package com.solveno.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solveno.common.databinding.FragmentTextBinding
import com.solveno.common.exts.onClick

class TextFragment: Fragment() {

    lateinit var binding: FragmentTextBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys match the ones TextActivity puts into the arguments.
        binding.title.text = arguments?.getString("TITLE_KEY")
        binding.content.text = arguments?.getString("CONTENT_KEY")
        binding.back.onClick { activity?.onBackPressed() }
    }

    companion object

}
