/*
 * Shows a full-screen dialog that previews a grid of haircut edit views, all disabled so they are
 * only looked at. Several flows from the view model are collected in onViewCreated, and each one
 * pushes its latest value into every HairCutEditView found among the container's children,
 * matching list entries to views by their order. The size of the first edit view is handed to the
 * view model once it is known, either at once or after its first layout. While resumed, a blurred
 * snapshot of the activity's decor view is added to that decor view, and onPause passes the decor
 * view to ViewCaptureHelper.delete.
 */
package com.britefen.welderex.ui.sudoku.preview

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.unit.IntSize
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import blur.BlurOptions
import blur.BlurRenderer
import blur.ViewCaptureHelper
import com.solveno.common.exts.onClick
import com.britefen.welderex.databinding.DialogPreviewSudokuBinding
import com.britefen.welderex.databinding.WidgetSudokuHairListBinding
import com.britefen.welderex.ui.style.widget.HairCutEditView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreviewSudokuDialog : Hilt_PreviewSudokuDialog() {

    /**
     * Set in onCreateView from the inflated content root; because it is lateinit, reading
     * hairCutEditViews before then throws.
     */
    lateinit var sudokuHairListBinding: WidgetSudokuHairListBinding


    /**
     * Filtered again from the container's children on every access, so children that are not
     * HairCutEditView are skipped. The indexes used by the collectors count only the matching
     * views.
     */
    private val hairCutEditViews: Sequence<HairCutEditView>
        get() {
            return sudokuHairListBinding.sudokuContainer.children.filterIsInstance<HairCutEditView>()
        }

    /**
     * Scoped to this fragment, so the flows and sizeState live as long as the dialog fragment
     * does.
     */
    private val viewModel by viewModels<PreviewSudokuViewModel>()

    override fun getTheme(): Int {
        // 对话框主题样式
        return 2131886362
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model holds the preview model and its photo from here on; left in the
        // arguments, they would be saved with the fragment's state and pass the binder's size limit.
        viewModel.uiModelFlow
        arguments?.remove("PREVIEW_SUDOKU_UI_MODEL_KEY")
        return DialogPreviewSudokuBinding.inflate(
            inflater, container, false
        ).apply {
            // Tapping the root or the close view dismisses the dialog.
            root.onClick {
                dismiss()
            }
            closeView.onClick {
                dismiss()
            }
            title.onClick {

            }
            // Binds the included content layout so the edit views inside it can be reached through
            // sudokuContainer.
            sudokuHairListBinding = WidgetSudokuHairListBinding.bind(content.root)
            // Every edit view is disabled, as this dialog only previews them.
            hairCutEditViews.forEach {
                it.isEnabled = false
            }
            val hairEditView = sudokuHairListBinding.sudokuEditView1
            // A view that is already laid out, with no layout pending, has its real size now, so
            // the size is published at once. Otherwise the listener waits for its next layout.
            // Only sudokuEditView1 is measured.
            if (hairEditView.isLaidOut && !hairEditView.isLayoutRequested) {
                viewModel.sizeState.value = IntSize(hairEditView.width, hairEditView.height)
            } else {
                hairEditView.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so only the first layout after this point
                        // sets sizeState and later relayouts leave it alone.
                        v?.removeOnLayoutChangeListener(this)

                        viewModel.sizeState.value = IntSize(hairEditView.width, hairEditView.height)


                    }

                })
            }
        }.root

    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart because the dialog's window exists by then; the window is stretched to
        // match the parent in both directions.
        if (dialog != null) {
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // 设置状态栏和导航栏
        dialog?.window?.let { window ->
            val decorView = window.decorView;
            // Lays the content out behind the status and navigation bars, and the translucent
            // flags and transparent colours leave the bars with no colour of their own.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the four collectors runs only while the view is at least STARTED, and it starts
        // again from the flow's current state after each return to STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished update when a newer model arrives. A view
                // whose index is past the end of hairColorList gets a null colour, so three
                // colours for four views leaves the fourth null.
                viewModel.uiModelFlow.collectLatest { uiModel ->
                    hairCutEditViews.forEachIndexed { index, hairCutEditView ->
                        hairCutEditView.showHairMask = uiModel.isShowWhiteMask
                        hairCutEditView.hairColor = uiModel.hairColorList.getOrNull(index)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Uses collect rather than collectLatest, so each haircut edit is applied to every
                // view without being cut short by the next one.
                viewModel.haircutEditFlow.collect {haircutEdit ->
                    hairCutEditViews.forEach {hairCutEditView ->
                        hairCutEditView.setupData(haircutEdit)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hairTransformFlow.collectLatest {scaleAndDegree ->
                    hairCutEditViews.forEach {hairCutEditView ->
                        hairCutEditView.applyHairTransform(scaleAndDegree)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Bitmaps are matched to views by index, and views beyond the list get null; false
                // is passed as the second argument for every view.
                viewModel.bitmapsState.collectLatest { haircutBitmaps ->
                    hairCutEditViews.forEachIndexed { index, hairCutEditView ->
                        hairCutEditView.updateHaircut(haircutBitmaps.getOrNull(index), false)
                    }
                }
            }
        }
    }

    /**
     * 给 Activity 的窗口盖上一层模糊背景。
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window?.apply {
            decorView?.let { decorView ->
                val context = requireContext()
                val blurView = View(context).apply {
                    tag = "c"
                }
                val options = BlurOptions().apply {
                    radius = 25
                    sampling = 2
                }
                val viewGroup = decorView as ViewGroup
                options.width = viewGroup.measuredWidth
                options.height = viewGroup.measuredHeight
                val resources = context.resources
                // Enabling the cache and then destroying any old one makes drawingCache build a
                // fresh low-quality snapshot of the decor view as it is now.
                viewGroup.isDrawingCacheEnabled = true
                viewGroup.destroyDrawingCache()
                viewGroup.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
                val drawingCache = viewGroup.drawingCache
                // The blur uses radius 25 and sampling 2, and its output size is the decor view's
                // measured size.
                val bitmap = BlurRenderer.blur(viewGroup.context, drawingCache, options)
                // The snapshot is recycled once blurred, so only the bitmap returned by
                // BlurRenderer is kept, as the blur view's background.
                drawingCache.recycle()
                blurView.background = BitmapDrawable(resources, bitmap)
                // Appended as the last child of the decor view, so it draws over the activity's
                // content; a new one is added on every onResume.
                viewGroup.addView(blurView)
            }
        }
    }

    /**
     * Pairs with onResume: when the dialog pauses, the activity's decor view is passed to
     * ViewCaptureHelper.delete.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window?.apply {
            decorView?.let { viewGroup ->
                ViewCaptureHelper.delete(viewGroup as ViewGroup)
            }
        }
    }

    companion object
}
