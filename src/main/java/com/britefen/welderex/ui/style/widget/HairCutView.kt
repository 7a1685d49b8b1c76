/*
 * A custom view that shows a category tab strip, male and female toggles and a list of hair cuts,
 * and reports the user's choices through three callback properties. setupView drives the view: it
 * applies a HairCutCategoryUiModel and rebuilds the tab navigator. Its first call also creates the
 * layout manager and the HaircutListAdapter, while later calls only swap the list through
 * setHairCutList. Scroll positions are kept per gender-and-category key in scrollStates, so
 * returning to a category restores where the list was. The selection getter and setter return null
 * or do nothing until setupView has created the adapter.
 */
package com.britefen.welderex.ui.style.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solveno.common.exts.getString
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.databinding.WidgetHairCutSelectBinding
import com.britefen.welderex.ui.main.widget.Gender

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings

import tabs.TabNavigatorAdapter
import ui.dp
import grid.GridSpacing
import grid.SpacingValue
import util.scaleAnimator

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import javax.inject.Inject

@WithFragmentBindings
@AndroidEntryPoint
class HairCutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : Hilt_HairCutView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * The injected fragment is handed to HaircutListAdapter when the list is first built.
     */
    @Inject
    lateinit var fragment: Fragment

    val binding: WidgetHairCutSelectBinding

    /**
     * A single scroller instance is reused for every item click; onItemClick only retargets it.
     */
    private val smoothScroller by lazy { CenterSmoothScroller(context) }

    private val normalColor by lazy { ContextCompat.getColor(context, R.color.gender_label_normal) }

    private val selectedColor by lazy { ContextCompat.getColor(context, R.color.gender_label_selected) }

    lateinit var hairCutAdapter: HaircutListAdapter
        private set

    /**
     * Maps a key from getScrollStateKey to the layout manager's saved state. Having a key present
     * is what lets updateScrollState keep that entry current while the list scrolls.
     */
    private val scrollStates = mutableMapOf<String, Parcelable?>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateScrollState()
        }
    }

    private var categoryUiModel: HairCutCategoryUiModel? = null

    var categorySelectedListener: ((HairCutCategory, Int) -> Unit)? = null

    var hairCutSelectedListener: ((HairCut, Int) -> Unit)? = null

    var genderChangedListener: ((Gender) -> Unit)? = null

    private var gender: Gender? = null

    private var selectedCategory: HairCutCategory? = null

    var hasSetup = false
        private set

    private val haircutItemDecoration by lazy {
        GridItemDecoration(
            GridSpacing(
                SpacingValue.FractionalSpacing(0),
                SpacingValue.FixedSpacing(0)
            )
        )
    }

    /**
     * The tapped item scales down and is smooth-scrolled to. The listener is told before the
     * adapter marks the new selection. A position outside the data gives null, which skips the
     * listener but is still passed to setSelectedCut.
     */
    private fun onItemClick(
        view: View, position: Int
    ) {
        view.scaleAnimator(0.95f).start()
        smoothScroller.targetPosition = position
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        val hairCut = hairCutAdapter.data.getOrNull(position)
        hairCut?.let {
            hairCutSelectedListener?.invoke(it, position)
        }
        hairCutAdapter.setSelectedCut(hairCut)
    }

    /**
     * Only overwrites keys already recorded by saveScrollStateIfAbsent, so scrolling under an
     * unregistered key stores nothing.
     */
    private fun updateScrollState() {
        val scrollStateKey = getScrollStateKey()
        if (scrollStates.containsKey(scrollStateKey)) {
            scrollStates[scrollStateKey] = binding.recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * The check is against the gender in categoryUiModel, not the gender field. If the model says
     * Female, tapping Female never fires the callback, while tapping Male does.
     */
    private fun setGender(gender: Gender) {
        if (categoryUiModel?.gender != gender) {
            this.gender = gender
            genderChangedListener?.invoke(gender)
        }
    }

    /**
     * Builds a key such as "Female_3" from the gender and the category's sortOrder. With no
     * selected category it becomes "Female_null".
     */
    private fun getScrollStateKey() = "${gender}_${selectedCategory?.sortOrder}"

    fun saveScrollStateIfAbsent() {
        val key = getScrollStateKey()
        if (!scrollStates.containsKey(key)) {
            scrollStates[key] = binding.recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * When true, the text labels are shown in place of the image buttons.
     */
    var showGenderSwitchTextButton: Boolean = false
        set(value) {
            field = value
            updateGenderButtons(binding, value)
        }

    fun updateGenderButtons(binding: WidgetHairCutSelectBinding, value: Boolean) {
        binding.femaleButton.isVisible = !value
        binding.maleButton.isVisible = !value
        binding.femaleText.isVisible = value
        binding.maleText.isVisible = value
    }

    /**
     * Marks the button and text for the given gender as selected. It re-registers all four click
     * handlers on every setupView call that gets past the equality check.
     */
    private fun setupChangeGenderViews(gender: Gender) {
        val isFemale = gender == Gender.Female
        binding.maleButton.isSelected = !isFemale
        binding.femaleButton.isSelected = isFemale
        binding.maleText.isSelected = !isFemale
        binding.femaleText.isSelected = isFemale
        binding.maleButton.onClick { setGender(Gender.Male) }
        binding.maleText.onClick { setGender(Gender.Male) }
        binding.femaleButton.onClick { setGender(Gender.Female) }
        binding.femaleText.onClick { setGender(Gender.Female) }
    }

    /**
     * Inflates without attaching, then adds the root itself. A property initializer does not run
     * its setter, so the button visibility for the default false value is applied here explicitly.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.widget_hair_cut_select, this, false)
        addView(root)
        binding = WidgetHairCutSelectBinding.bind(root)
        updateGenderButtons(binding, showGenderSwitchTextButton)
    }

    /**
     * Restores the saved position for the current gender and category, or jumps to the top if none
     * was saved. In both cases it then registers the key so later scrolls are tracked.
     */
    fun setHairCutList(hairCuts: List<HairCut>) {
        if (::hairCutAdapter.isInitialized) {
            hairCutAdapter.setList(hairCuts)
        }

        val layoutManager = binding.recyclerView.layoutManager
        scrollStates[getScrollStateKey()]?.let {
            layoutManager?.onRestoreInstanceState(it)
            saveScrollStateIfAbsent()
        } ?: run {
            layoutManager?.scrollToPosition(0)
            saveScrollStateIfAbsent()
        }
    }

    fun getSelectedHairCut(): HairCut? {
        return if (::hairCutAdapter.isInitialized) {
            hairCutAdapter.selectedCut
        } else {
            null
        }
    }

    fun setSelectedHairCut(hairCut: HairCut?) {
        if (::hairCutAdapter.isInitialized) {
            hairCutAdapter.setSelectedCut(hairCut)
        }
    }

    /**
     * Returns early when the model equals the stored one.
     */
    fun setupView(
        hairCutCategoryUiModel: HairCutCategoryUiModel
    ) {
        // Skip re-setup when the data is unchanged.
        if (hairCutCategoryUiModel != categoryUiModel) {
            categoryUiModel = hairCutCategoryUiModel
            // An out-of-range selectedIndex leaves selectedCategory null, which yields a "_null"
            // scroll key.
            val defaultCategory =
                hairCutCategoryUiModel.categories.getOrNull(hairCutCategoryUiModel.selectedIndex)
            selectedCategory = defaultCategory
            gender = hairCutCategoryUiModel.gender
            setupChangeGenderViews(hairCutCategoryUiModel.gender)

            val categoryNames = hairCutCategoryUiModel.categories.map { category ->
                getString(category.labelRes)
            }

            val selectedIndex = hairCutCategoryUiModel.selectedIndex
            val tabLayout = binding.indicator

            // The helper animates the indicator to the chosen tab; tab clicks below call it again.
            val commonNavigator = FragmentContainerHelper(tabLayout)
            commonNavigator.handlePageSelected(selectedIndex)

            val commonNavigatorBinding = binding.indicator
            val navigator = CommonNavigator(context)
            // A tab tap copies the stored model with the new index. For example, after tapping tab
            // 2, a later setupView with the same lists and selectedIndex 2 compares equal and is
            // skipped. The tap reaches the listener only if that index has a category.
            navigator.adapter = TabNavigatorAdapter(
                navigator.context, categoryNames
            ) { navigatorIndex ->
                categoryUiModel = categoryUiModel?.copy(selectedIndex = navigatorIndex)
                commonNavigator.handlePageSelected(navigatorIndex)
                categoryUiModel?.categories?.getOrNull(navigatorIndex)?.let {
                    selectedCategory = it
                    categorySelectedListener?.invoke(it, navigatorIndex)
                }
            }
            navigator.onPageSelected(selectedIndex)
            commonNavigatorBinding.setNavigator(navigator)

            // After the first setup only the image URL and list change. Layout type, padding and
            // decoration stay as first built, even if isGridLayout differs.
            if (hasSetup) {
                // Set before the list so newly bound items use the new model image.
                hairCutAdapter.imageUrl = hairCutCategoryUiModel.modelImage.toString()
                setHairCutList(hairCutCategoryUiModel.hairList)
            } else {
                hasSetup = true
                val hairList = hairCutCategoryUiModel.hairList
                val modelImage = hairCutCategoryUiModel.modelImage
                val isGridLayout = hairCutCategoryUiModel.isGridLayout
                val recyclerViewShadow = binding.recyclerViewShadow
                recyclerViewShadow.isVisible = isGridLayout
                if (isGridLayout) {
                    // In grid layout, we need to set the padding to the recycler view
                    val marginVertical = 5.dp.toInt()
                    val marginHorizontal = 5.dp.toInt()
                    binding.recyclerView.setPadding(
                        marginHorizontal, marginVertical, marginHorizontal, marginVertical
                    )
                }

                binding.recyclerView.run {
                    setHasFixedSize(true)
                    // Grid mode uses four columns; otherwise a single horizontal row.
                    layoutManager = if (isGridLayout) {
                        GridLayoutManager(context, 4)
                    } else {
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }

                    hairCutAdapter = HaircutListAdapter(
                        fragment,
                        hairList.toMutableList(),
                        modelImage.toString(),
                        if (isGridLayout) {
                            R.layout.widget_hair_cut_grid_list_item
                        } else {
                            R.layout.widget_hair_cut_list_item
                        }
                    ).apply {
                        setOnItemClickListener { _, view, position ->
                            onItemClick(view, position)
                        }
                        adapter = this
                    }
                    // Removing first keeps the listener from being added twice.
                    removeOnScrollListener(scrollListener)
                    addOnScrollListener(scrollListener)
                    // Records the starting position under the initial key so the scroll listener
                    // keeps it updated.
                    saveScrollStateIfAbsent()
                    if (isGridLayout) {
                        // Added only in this first-setup branch, so the decoration is never
                        // stacked twice.
                        addItemDecoration(haircutItemDecoration)
                    }
                }
            }
        }
    }

}
