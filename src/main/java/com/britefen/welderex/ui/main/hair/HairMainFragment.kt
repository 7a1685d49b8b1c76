/*
 * Shows hair styles in a ViewPager2 with one HairDetailFragment page per entry of the view model's
 * genders list, so a page position and a list index are the same number. The gender chooser and
 * the pager both post the chosen gender to selectedGender, and the observed gender LiveData pushes
 * it back into the chooser, which keeps the two in step. The shop button opens the default VIP
 * screen and is hidden when the activity-scoped MainViewModel reports isReviewed.
 */
package com.britefen.welderex.ui.main.hair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solveno.common.exts.setOnClickAction
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.databinding.FragmentHairMainBinding
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HairMainFragment : Hilt_HairMainFragment() {

    private val hairViewModel: HairMainViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentHairMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHairMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shopButton.visibility = if (mainViewModel.isReviewed()) View.GONE else View.VISIBLE
        binding.shopButton.setOnClickAction {
            startVipActivityDefault()
        }

        // Picking Gender.Male moves the pager to index 1, and the page change that follows posts
        // the same gender again through onPageSelected.
        binding.sexChooseView.genderChangedListener = {
            val index = hairViewModel.genders.indexOf(it)
            binding.pager.setCurrentItem(index, true)
            hairViewModel.selectedGender.postValue(it)
        }

        binding.pager.adapter = MainDetailAdapter()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val gender = hairViewModel.genders[position]
                hairViewModel.selectedGender.postValue(gender)
            }
        })

        // Observed with the view lifecycle owner, so updates stop while the view is destroyed and
        // resume for a recreated view.
        hairViewModel.gender.observe(viewLifecycleOwner, ::onGenderChanged)
    }

    private fun onGenderChanged(gender: Gender?) {
        gender ?: return
        binding.sexChooseView.updateGender(gender)
    }

    /**
     * The page count follows genders.size, which is two here, and FragmentStateAdapter(this) ties
     * the page fragments to this fragment.
     */
    private inner class MainDetailAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return hairViewModel.genders.size
        }

        override fun createFragment(position: Int): Fragment {
            val gender = hairViewModel.genders[position]
            val isShowCollected = hairViewModel.isCollectedFilterEnabled
            val fragment = HairDetailFragment()
            val bundle = Bundle()
            // Every page gets its gender plus the same collected-filter flag, which is read from
            // the view model when the page is created.
            bundle.putParcelable("MAIN_PAGE_DATA_PARAMS_KEY", MainPageDataParams(gender = gender, isFilterCollected = isShowCollected))
            fragment.arguments = bundle
            return fragment
        }
    }
}
