/*
 * Shows hair categories and styles in a three-column grid, fed by the items list in
 * HairDetailViewModel. Rows that are HairStyleModel take one column, and every other row takes the
 * full width. A category click goes to the activity-scoped MainViewModel. A style click goes to a
 * lazily built HairSelectedManager, whose callback opens the hair style screen. The adapter is
 * created in onCreate and reattached to each new view, so it must exist before hairSelectedManager
 * is first read.
 */
package com.britefen.welderex.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.initStatusBar
import com.base.common.initTransitions
import com.solveno.common.exts.setOnSafeClickListener
import com.solveno.common.utils.FileUtils
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.databinding.FragmentHairCategoryListBinding
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.hair.HairDetailViewModel
import com.britefen.welderex.ui.main.hair.HairStyleGridItemDecoration
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import com.britefen.welderex.util.HairSelectedManager
import com.britefen.welderex.util.glide.ImageLoader
import app.nav.HairListToHairStyleDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import grid.GridSpacing
import grid.SpacingValue
import ui.dp

@AndroidEntryPoint
class HairCategoryListFragment : Hilt_HairCategoryListFragment() {

    /**
     * binding is replaced on each onCreateView. hairCategoryAdapter is created once per fragment
     * instance and outlives view recreation.
     */
    private lateinit var binding: FragmentHairCategoryListBinding
    private lateinit var hairCategoryAdapter: MainAdapter

    @Inject
    lateinit var fileUtils: FileUtils

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val hairDetailViewModel: HairDetailViewModel by viewModels()

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The lazy block reads hairCategoryAdapter on first access, so it must not be touched before
     * onCreate assigns the adapter. Its first use is inside onStyleClick, which can only run after
     * that.
     */
    private val hairSelectedManager: HairSelectedManager by lazy {
        HairSelectedManager(
            fragment = this,
            adapter = hairCategoryAdapter,
            shareViewModel = mainViewModel,
            hairDetailViewModel = hairDetailViewModel,
            remoteConfig = remoteConfig,
            adManager = adManager,
            imageLoader = imageLoader,
            fileUtils = fileUtils,
            onHaircutChanged = { haircut, hairCutCategory ->
                mainViewModel.selectedHairCut?.let {
                    // Navigates only when the reported haircut has the same cutId as
                    // mainViewModel.selectedHairCut. If selectedHairCut is null, the let is
                    // skipped and nothing happens.
                    if (it.cutId == haircut.cutId) {
                        initStatusBar(0)
                        mainViewModel.showDefaultMessage()
                        // The screen model also carries the isFilterCollected flag from the view
                        // model's current page parameters.
                        val changeHairCutScreenModel = ChangeHairCutScreenModel.create(
                            haircut,
                            hairCutCategory,
                            hairDetailViewModel.mainPageDataParams.isFilterCollected
                        )
                        findNavController().navigate(
                            HairListToHairStyleDirections(
                                screenModel = changeHairCutScreenModel
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Being lazy, the same decoration instance is reused for every view this fragment creates,
     * which lets the remove call below match it.
     */
    private val mainListItemDecoration: HairStyleGridItemDecoration by lazy {
        HairStyleGridItemDecoration(
            GridSpacing(
                horizontal = SpacingValue.FractionalSpacing(16.dp.toInt()),
                vertical = SpacingValue.FixedSpacing(8.dp.toInt())
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initTransitions()
        initStatusBar(0)

        // Built in onCreate rather than onCreateView, so the adapter keeps its data across view
        // recreation. imageUrl is read from the view model once, at this point.
        hairCategoryAdapter = MainAdapter(
            fragment = this,
            imageUrl = hairDetailViewModel.modelImagePath,
            onCategoryClick = { mainCategoryModel, _ ->
                initStatusBar(0)
                mainViewModel.showDefaultMessage()
                mainViewModel.onHairCategorySelected(mainCategoryModel)
            },
            onStyleClick = { view, hairStyleModel, number, tag ->
                hairSelectedManager.onHaircutSelected(hairStyleModel.hairCut, number, tag, view)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHairCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including after returning from back stack navigation.
        hairDetailViewModel.setupData()

        binding.backButton.setOnSafeClickListener {
            findNavController().navigateUp()
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the same LiveData that feeds the adapter, so positions line up. For
                    // example, a HairStyleModel gets 1 of 3 spans and three fit per row. A header,
                    // an out-of-range position or a null list gets 3 spans and fills the row.
                    val item =
                        hairDetailViewModel.items.value?.getOrNull(position)
                    return if (item is HairStyleModel) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        binding.recyclerView.adapter = hairCategoryAdapter
        // Removing this instance first keeps it from being registered twice on the same
        // RecyclerView.
        binding.recyclerView.removeItemDecoration(mainListItemDecoration)
        binding.recyclerView.addItemDecoration(mainListItemDecoration)

        // Each emission replaces the adapter's whole data set with the new list.
        hairDetailViewModel.items.observe(viewLifecycleOwner, Observer { items ->
            hairCategoryAdapter.setNewInstance(items)
        })

        hairDetailViewModel.events.observe(viewLifecycleOwner, Observer { })

        // The emitted value is used directly as an adapter position. Null values are ignored, and
        // scrolling happens only once an adapter is attached.
        hairDetailViewModel.selectedCategoryId.observe(
            viewLifecycleOwner,
            Observer { selectedPosition ->
                selectedPosition?.let {
                    binding.recyclerView.apply {
                        if (adapter != null) {
                            scrollToPosition(selectedPosition)
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        // The adapter lives on with the fragment, so it is detached here to let the destroyed
        // RecyclerView release it before the view goes away.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
