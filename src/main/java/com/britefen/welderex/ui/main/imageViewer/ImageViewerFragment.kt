/*
 * Shows images as a horizontally paged list and closes on any tap. The ViewModel supplies the URI
 * list and the current page from the arguments. The list fills ImageAdapter, and a scroll listener
 * writes the settled page back to the ViewModel, whose page LiveData drives the "n/total"
 * indicator. onResume adds a blurred snapshot of the screen to the activity's decor view, and
 * onPause hands that decor view to ViewCaptureHelper.delete, so the two calls stay paired.
 */
package com.britefen.welderex.ui.main.imageViewer

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import blur.BlurOptions
import blur.BlurRenderer
import blur.ViewCaptureHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.britefen.welderex.databinding.FragmentImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerFragment : Hilt_ImageViewerFragment() {
    private lateinit var binding: FragmentImageViewerBinding
    private val viewModel by viewModels<ImageViewerViewModel>()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: ImageAdapter

    override fun getTheme() = R.style.FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_image_viewer, container, false)
        .also {
            binding = FragmentImageViewerBinding.bind(it)
        }

    override fun onDestroyView() {
        // Removing the listener before the view is destroyed stops the RecyclerView from holding
        // on to it.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window?.decorView?.run {
            ViewCaptureHelper.delete(this as ViewGroup)
        }
    }

    /**
     * onResume方法：进行截屏
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window?.decorView?.run {
            // 截取当前界面，模糊后作为覆盖视图的背景
            val fragmentContext = this@ImageViewerFragment.context
            val blurView = View(fragmentContext)
            blurView.tag = "c"
            val options = BlurOptions()
            options.radius = 25
            options.sampling = 2
            val group = this as ViewGroup
            options.width = group.measuredWidth
            options.height = group.measuredHeight
            val resources = fragmentContext!!.resources
            group.isDrawingCacheEnabled = true
            // Dropping the cached bitmap makes the next drawingCache read capture the current
            // screen instead of an older frame.
            group.destroyDrawingCache()
            group.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
            // If no cache can be built, for example when the decor view has zero size, the run
            // block exits and no overlay is added.
            val drawingCache = group.drawingCache ?: return@run
            val bitmap = BlurRenderer.blur(group.context, drawingCache, options)
            drawingCache.recycle()
            blurView.background = BitmapDrawable(resources, bitmap)
            // The blurred view is added last, so it draws above the decor view's existing
            // children.
            group.addView(blurView)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is resized only when a dialog exists; otherwise nothing changes.
        if (dialog != null) {
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 RecyclerView
        val recyclerView = binding.recyclerView
        // The horizontal layout together with the PagerSnapHelper below makes each image settle as
        // one full page.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // 设置适配器
        adapter = ImageAdapter(fragment = this@ImageViewerFragment, containerClickListener = {
            dismiss()
        }) {
            dismiss()
        }
        recyclerView.adapter = adapter
        // 设置 PagerSnapHelper 来使滚动像 ViewPager 一样
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // 监听滚动来更新当前页数
        recyclerView.addOnScrollListener(scrollListener)

        // 观察 ViewModel 的图片列表数据
        viewModel.imageUris.observe(viewLifecycleOwner) { uriList ->
            adapter.setList(uriList)
        }

        // 观察当前页面变化
        viewModel.currentPage.observe(viewLifecycleOwner) { currentPage ->
            binding.indicator.text = "${currentPage + 1}/${adapter.data.size}"
        }


    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The page is read only when scrolling stops, so each swipe posts one value. If no
                // item is fully visible this is RecyclerView.NO_POSITION (-1), and the indicator
                // then shows 0.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                viewModel.currentPageMutable.postValue(position)
            }
        }
    }

    /**
     * Binds each URI to one image page; either callback may be null and is then skipped.
     */
    class ImageAdapter(
        private val fragment: Fragment,
        private val containerClickListener: (() -> Unit)?,
        private val imageClickListener: (() -> Unit)?,
    ) :
        BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.fragment_image_viewer_item, null) {

        override fun convert(holder: BaseViewHolder, item: Uri) {
            val imageView = holder.getView<ImageView>(R.id.image)
            // The listeners are set again on every bind, which replaces those left from the item
            // the recycled holder showed before.
            imageView.onClick { imageClickListener?.invoke() }
            holder.getView<ConstraintLayout>(R.id.container)
                .onClick { containerClickListener?.invoke() }
            // Loading through the fragment ties the request to its lifecycle, and fitCenter scales
            // the image to fit the view without cropping.
            Glide.with(fragment)
                .asDrawable()
                .load(item)
                .fitCenter()
                .into(imageView)
        }
    }

    companion object

}
