/*
 * Shows the user's collected hair styles in a three-column grid. onCreate builds the adapter, and
 * its style clicks go to a HairSelectedManager that also works with the fragment-scoped
 * HairDetailViewModel and the activity-scoped MainViewModel. onViewCreated sets up the grid,
 * spacing and empty view, asks HairDetailViewModel to load the collected styles, and passes each
 * emitted list to the adapter. listAdapter must be assigned in onCreate before hairSelectedManager
 * is first read.
 */
package com.britefen.welderex.ui.main.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.solveno.common.utils.FileUtils
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.databinding.FragmentCollectionBinding
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.hair.HairDetailViewModel
import com.britefen.welderex.ui.main.hair.HairStyleGridItemDecoration
import com.britefen.welderex.util.HairSelectedManager
import com.britefen.welderex.util.glide.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import grid.GridSpacing
import grid.SpacingValue
import ui.dp
import javax.inject.Inject

@AndroidEntryPoint
class CollectionFragment : Hilt_CollectionFragment() {

    private lateinit var binding: FragmentCollectionBinding
    private lateinit var listAdapter: MainAdapter

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var imageLoader: ImageLoader

    private val hairDetailViewModel by viewModels<HairDetailViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Built lazily, on the first style click, after onCreate has set listAdapter. Reading it
     * earlier would throw, because the lateinit listAdapter would still be unset.
     */
    private val hairSelectedManager by lazy {
        HairSelectedManager(
            fragment = this,
            adapter = listAdapter,
            shareViewModel = mainViewModel,
            hairDetailViewModel = hairDetailViewModel,
            remoteConfig = remoteConfig,
            adManager = adManager,
            imageLoader = imageLoader,
            fileUtils = fileUtils,
            onHaircutChanged = { cut, category ->
                if (mainViewModel.selectedHairCut?.cutId == cut.cutId) {
                    // Runs only when the changed cut is the one MainViewModel already holds as
                    // selected: it resets the message and re-selects that cut with the given
                    // category. Changes to other cuts are ignored here.
                    mainViewModel.showDefaultMessage()
                    mainViewModel.onHaircutSelected(cut, category)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so the same adapter is reattached whenever the view
        // is recreated.
        listAdapter = MainAdapter(
            fragment = this,
            adManager = adManager,
            onStyleClick = { view, hairStyle, index, orientation ->
                hairSelectedManager.onHaircutSelected(
                    hairStyle.hairCut,
                    index,
                    orientation,
                    view
                )
            },
            showOverlay = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.collectionList.setHasFixedSize(true)

        // A HairStyleModel takes one of three spans. Any other item, or a position with no item
        // (for example position 5 when items holds 3, or items is null), takes all 3.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (hairDetailViewModel.items.value?.getOrNull(position)) {
                        is HairStyleModel -> 1
                        else -> 3
                    }
                }
            }
        }
        binding.collectionList.layoutManager = gridLayoutManager
        binding.collectionList.adapter = listAdapter
        // The empty-list layout is set only when the load parameters filter to collected styles.
        if (hairDetailViewModel.mainPageDataParams.isFilterCollected) {
            listAdapter.setEmptyView(R.layout.widget_collection_empty_list_layout)
        }
        // The decoration is a lazy instance that outlives each view, so removing it first stops a
        // second copy being added on view recreation.
        binding.collectionList.removeItemDecoration(mainListItemDecoration)
        binding.collectionList.addItemDecoration(mainListItemDecoration)

        // Results arrive through items, and the observer below pushes them to the adapter. Because
        // it is tied to viewLifecycleOwner, it stops at onDestroyView.
        hairDetailViewModel.loadCollectedHairStyleData()

        hairDetailViewModel.items.observe(viewLifecycleOwner) {
            listAdapter.setList(it)
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-lifetime adapter before the view is destroyed. The next
        // onViewCreated sets it again.
        binding.collectionList.adapter = null
        super.onDestroyView()
    }

    /**
     * 主界面中用于显示列表的 RecyclerView 的分隔样式
     */
    private val mainListItemDecoration: HairStyleGridItemDecoration by lazy {
        // Horizontal spacing is a fractional value built from 16dp and vertical spacing is a fixed
        // 8dp, both converted to whole pixels.
        HairStyleGridItemDecoration(
            GridSpacing(
                horizontal = SpacingValue.FractionalSpacing(16.dp.toInt()),
                vertical = SpacingValue.FixedSpacing(8.dp.toInt())
            )
        )
    }
}
