/*
 * Shows the hair detail home list in a three-column grid and routes its clicks: category taps and
 * chosen haircuts go to the activity-scoped MainViewModel, section titles and the sudoku banner
 * navigate within the nav graph, and back finishes the activity. The adapter is built once in
 * onCreate and survives view recreation, while each new view attaches it to a fresh RecyclerView,
 * reruns setupData and re-observes the items and user LiveData with the view lifecycle. The grid's
 * span lookup and the adapter both read the same items list of HairDetailViewModel, which also
 * shrinks that list once the user is a VIP.
 */
package com.britefen.welderex.ui.main.hair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.initStatusBar
import com.solveno.common.utils.FileUtils
import com.solveno.common.widget.dialog.ConfirmDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.databinding.FragmentMainDetailBinding
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.util.HairSelectedManager
import com.britefen.welderex.util.glide.ImageLoader
import account.isVip
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.AndroidEntryPoint
import grid.GridSpacing
import grid.SpacingValue
import javax.inject.Inject
import ui.dp

@AndroidEntryPoint
class HairDetailFragment : Hilt_HairDetailFragment() {

    /**
     * Scoped to this fragment, so its list state lives as long as the fragment, while
     * mainViewModel is shared with anything else scoped to the activity.
     */
    private val hairDetailViewModel: HairDetailViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created in onCreate rather than per view, so it keeps its items across view recreation; it
     * is null only before onCreate.
     */
    var adapter: MainAdapter? = null

    private lateinit var layoutManager: GridLayoutManager

    private lateinit var binding: FragmentMainDetailBinding

    /**
     * One instance for the fragment's whole life, which lets onViewCreated remove it before adding
     * it, so a recreated view never carries it twice.
     */
    private val mainListItemDecoration by lazy {
        HairStyleGridItemDecoration(
            GridSpacing(
                SpacingValue.FractionalSpacing(16.dp.toInt()),
                SpacingValue.FixedSpacing(8.dp.toInt())
            )
        )
    }

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Analyse
     */
    @Inject
    lateinit var analyse: Analyse

    @Inject
    lateinit var wxApi: IWXAPI

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileUtils: FileUtils

    /**
     * Lazy because it reads adapter, which is only assigned in onCreate. A chosen haircut goes to
     * the shared view model, which opens the editor on it.
     */
    private val hairSelectedManager: HairSelectedManager by lazy {
        HairSelectedManager(
            fragment = this,
            adapter = adapter!!,
            shareViewModel = mainViewModel,
            hairDetailViewModel = hairDetailViewModel,
            remoteConfig = remoteConfig,
            adManager = adManager,
            imageLoader = imageLoader,
            fileUtils = fileUtils,
            onHaircutChanged = { hairCut, category ->
                mainViewModel.onHaircutSelected(hairCut, category)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(0)
        // 拦截系统返回
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            // The callback is bound to this fragment as lifecycle owner, so it is active only
            // while the fragment is started and is dropped when the fragment is destroyed; while
            // active, back closes the whole activity instead of popping the nav stack.
            requireActivity().finish()
        }
        // 退出全屏，显示状态栏
        requireActivity().apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        // The haircut click reaches hairSelectedManager only when tapped, by which time adapter is
        // assigned, so the lazy initializer's adapter!! holds.
        adapter = MainAdapter(
            this,
            adManager,
            hairDetailViewModel.modelImagePath,
            ::onCategoryClick,
            ::onBannerClick,
            { view, model, index, position ->
                hairSelectedManager.onHaircutSelected(model.hairCut, index, position, view)
            },
            ::onTitleClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned so onViewCreated and onDestroyView can
        // use it; it is lateinit, so any use before this throws.
        return FragmentMainDetailBinding.inflate(
            inflater, container, false
        ).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it.recyclerView.setHasFixedSize(true)
            // Style cards take one of the three columns; every other item fills the row.
            layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // getOrNull makes an out-of-range position or a null list take the full
                        // row. Example: items [title, style, style, style, style] give spans 3, 1,
                        // 1, 1, 1, so three styles share a row and the fourth starts the next.
                        return if (hairDetailViewModel.items.value?.getOrNull(position) is HairStyleModel) 1 else 3
                    }
                }
            }
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = adapter
            // Removing first keeps a second onViewCreated, after the view is recreated, from
            // stacking the same decoration.
            it.recyclerView.removeItemDecoration(mainListItemDecoration)
            it.recyclerView.addItemDecoration(mainListItemDecoration)
        }

        // Runs on every view creation; the items observer below still gets the current list,
        // because LiveData delivers its latest value when an observer becomes active.
        hairDetailViewModel.setupData()

        // 监听列表
        hairDetailViewModel.items.observe(viewLifecycleOwner) {
            adapter?.setNewInstance(it)
        }

        // 用户成为VIP后更新列表数据
        mainViewModel.userLiveData().observe(viewLifecycleOwner) { user ->
            if (user.isVip()) {
                // Runs on every emission whose user is VIP, so it may run more than once; a
                // non-VIP user leaves the list as it is.
                hairDetailViewModel.removeDataWhenIsVip()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here unregisters the old RecyclerView
        // from it and keeps that view from being reachable through the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * 分类点击事件
     */
    private fun onCategoryClick(model: HairCategoryUiModel, index: Int) {
        // index is unused; only the model is passed on, after the status bar is reset and the
        // default message is shown.
        initStatusBar(0)
        mainViewModel.showDefaultMessage()
        mainViewModel.onHairCategorySelected(model)
    }

    /**
     * "View all" of a section title opens the list of the section's category (the section row
     * follows its title).
     */
    private fun onTitleClick(model: SectionTitleModel, position: Int) {
        // Example: a title at position 4 asks for the category of position 5.
        val params = MainPageDataParams(
            gender = hairDetailViewModel.getGender(),
            hairCutCategory = hairDetailViewModel.getCategory(position + 1)
        )
        // The target fragment has to read the params under this same key.
        findNavController().navigate(
            R.id.hairListFragment,
            bundleOf("MAIN_PAGE_DATA_PARAMS_KEY" to params)
        )
    }

    /**
     * Banner点击事件
     */
    private fun onBannerClick(model: ImageBannerModel) {
        val name = model.title
        // Banners are matched by their display name against the strings the repository titles
        // them with. Any other name does nothing.
        if (name == getString(R.string.vip_banner)) {
            startVipActivityDefault()
        } else if (name == getString(R.string.sudoku)) {
            findNavController().navigate(R.id.sudokuFragment)
        } else if (name == getString(R.string.hair_distribution_banner)) {
            // Both buttons only dismiss the dialog.
            ConfirmDialog.show(childFragmentManager) {
                messageRes = R.string.hair_distribution_dialog_title
                positiveTextRes = R.string.banner_dialog_confirm
                onPositiveClick = { dismiss() }
                negativeTextRes = android.R.string.cancel
                onNegativeClick = { dismiss() }
            }
        }
    }
}
