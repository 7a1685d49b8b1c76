/*
 * Binds each haircut row: the full convert loads the shared preview image and the cut's thumbnail,
 * then sets the selection mask, tag, download and progress state, name and a tinted background.
 * The payload convert redraws only the parts named by the payload constants. setSelectedCut is the
 * only writer of selectedCut; it posts UPDATE_SELECTED to the old and new rows, so just those two
 * rows re-bind. Rows are matched to the selection by cutId, and every row shows the same imageUrl.
 */
package com.britefen.welderex.ui.style.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solveno.common.exts.findDrawable
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState

/**
 * 发型列表视图适配器
 *
 * @property fragment 相关 Fragment，用于 Glide 加载图片的绑定
 * @param data 初始发型数据列表
 * @param imageUrl 预览图 URL
 * @param layoutResId 每一项的布局文件 ID
 */
class HaircutListAdapter(
    val fragment: Fragment,
    data: MutableList<HairCut>,
    var imageUrl: String,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<HairCut, BaseViewHolder>(layoutResId, data) {

    // 背景颜色组
    private val bgColors by lazy {
        // Read on first use, not at construction; convert indexes it by position modulo its size,
        // so with 4 colors position 5 gets bgColors[1] and the colors repeat down the list.
        context.resources.getIntArray(R.array.recommend_colors)
    }

    // 当前选中的发型实体
    var selectedCut: HairCut? = null
        /**
         * Only setSelectedCut writes this, so every change is matched by row notifications.
         */
        private set

    /**
     * 局部更新的 payload 类型
     */
    companion object {
        /**
         * Payload values passed to notifyItemChanged and matched in the payload convert.
         */
        const val UPDATE_SELECTED = 1
        const val UPDATE_LOADING = 2
        const val UPDATE_TAG = 3
    }

    /**
     * 全量样式渲染绑定
     */
    override fun convert(holder: BaseViewHolder, item: HairCut) {
        // 加载原图
        Glide.with(fragment)
            .load(imageUrl)
            .into(holder.getView<ImageView>(R.id.iv_tool))
        // 加载当前发型封面图
        Glide.with(fragment)
            .load(item.source.thumbnailUri)
            .into(holder.getView<ImageView>(R.id.iv_view))

        // 渲染各状态
        updateSelection(holder, item)
        updateTagVisibility(holder, item)
        updateLoading(holder, item)

        // 渲染发型名称
        item.style?.let { style ->
            holder.getViewOrNull<TextView>(R.id.tv_name)?.setText(style.nameResId)
        }

        // 设置底框背景色
        val bgView = holder.getView<ConstraintLayout>(R.id.container)
        // If findDrawable returns null, the container keeps its current background.
        findDrawable(bgView, R.drawable.bg_button_normal)?.let {
            DrawableCompat.setTint(it, bgColors[holder.adapterPosition % bgColors.size])
            bgView.background = it
        }
    }

    /**
     * 局部更新渲染绑定
     */
    override fun convert(holder: BaseViewHolder, item: HairCut, payloads: List<Any>) {
        // Every payload merged into the same bind is applied in turn.
        // An unknown payload leaves the row unchanged.
        payloads.forEach { payload -> when (payload) {
            // Both selection and loading payloads refresh the same two parts, so either one also
            // re-applies the mask and download state.
            UPDATE_SELECTED -> {
                updateSelection(holder, item)
                updateLoading(holder, item)
            }
            UPDATE_LOADING -> {
                updateSelection(holder, item)
                updateLoading(holder, item)
            }
            // Only the tag badge is redrawn here; images and background are kept.
            UPDATE_TAG -> updateTagVisibility(holder, item)
        } }
    }

    /**
     * 设置当前选中的发型
     */
    fun setSelectedCut(selected: HairCut?) {
        // 刷新旧选中项
        val oldPosition = data.indexOfFirst { it.cutId == selectedCut?.cutId }
        // The old row is looked up before selectedCut is replaced; -1 means it is not in the list
        // and no row is notified.
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition, UPDATE_SELECTED)
        }
        // 绑定新勾选
        selectedCut = selected
        // selectedCut is already set, so the rebind's updateSelection sees the new value;
        // reselecting the same cut notifies that one row twice.
        val newPosition = data.indexOfFirst { it.cutId == selected?.cutId }
        if (newPosition != -1) {
            notifyItemChanged(newPosition, UPDATE_SELECTED)
        }
    }

    /**
     * 渲染勾选状态
     */
    private fun updateSelection(holder: BaseViewHolder, cut: HairCut) {
        val isSelected = selectedCut?.cutId == cut.cutId
        // A null drawable clears the mask on rows that are not selected.
        holder.setImageDrawable(
            R.id.selectedMask,
            if (isSelected) ContextCompat.getDrawable(context, R.drawable.icon_selected) else null
        )
    }

    /**
     * 渲染标签角标状态
     */
    private fun updateTagVisibility(holder: BaseViewHolder, cut: HairCut) {
        // The badge shows only when the cut is neither free nor unlocked.
        holder.getView<TextView>(R.id.tv_tag).isVisible = !cut.isFree && !cut.isUnlock
    }

    /**
     * 渲染下载加载状态进度圈
     */
    private fun updateLoading(holder: BaseViewHolder, cut: HairCut) {
        // A remote cut not in Loading shows the download icon, for example one whose state is
        // Complete.
        val isNeedDownload = cut.isRemote && cut.loadingState !is LoadingState.Loading
        holder.getView<View>(R.id.ivDownload).visibility =
            if (isNeedDownload) View.VISIBLE else View.GONE

        val progressBar = holder.getView<LoadingProgressView>(R.id.ivProgress)
        // States other than Loading and Complete leave the progress bar as it is.
        when (val state = cut.loadingState) {
            is LoadingState.Loading -> {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = state.progress
            }
            LoadingState.Complete -> {
                progressBar.visibility = View.GONE
                progressBar.progress = 0f
            }
            else -> {}
        }
    }
}
