/*
 * Checks when TemplateDialogViewModel.isEligible turns true, driven by the user store's expiration
 * time and the stored review version, with an empty template source. Each case changes the stores
 * first and then builds a new view model, which reads them. reset puts both stores back after the
 * test, since they persist for the whole process.
 */
package com.britefen.welderex.ui.sudoku

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.data.getDataStore2
import app.welderex.imageloading.ContextGlideImageLoader
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.SudokuTemplateRepository
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import util.getVersionName

/** Template "use" (job 7): open to VIP users or while the installed version is the one in review, else not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateEligibilityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val userPreference = UserPreferenceImpl(context)
    private val reviewPreference = ReviewPreference(context)

    /**
     * The database Lazy throws if it is ever read, so eligibility has to come from the preferences
     * alone.
     */
    private fun viewModel() = TemplateDialogViewModel(
        SavedStateHandle(), userPreference, reviewPreference,
        HairCutRepository(HairCutDataSourceImpl(Lazy { error("not used") }, reviewPreference, userPreference, reviewPreference), context),
        object : SudokuTemplateRepository { override fun getTemplates() = flowOf(emptyList<app.welderex.models.SudokuHairTemplate>()) },
        ContextGlideImageLoader(context),
    )

    /**
     * Passes once isEligible emits true; withTimeout fails the test after five seconds if it never
     * does.
     */
    private fun eventually(vm: TemplateDialogViewModel) = runBlocking { withTimeout(5_000) { vm.isEligible.first { it } } }

    /** The stores live as long as the process: leave them as found. */
    @After
    fun reset() = runBlocking {
        // Expiration 0 and no review version is the plain state that the first case expects to be
        // ineligible.
        userPreference.saveUser(userPreference.user.toBuilder().setExpirationTime(0L).build())
        context.getDataStore2().edit { it.remove(ReviewPreference.ReviewKeys.reviewVersionKey) }
        Unit
    }

    @Test
    fun useIsOpenForVipOrReviewOnly() = runBlocking {
        val plain = viewModel()
        // Gives the model time to read the stores, so a late true would have arrived before the
        // check.
        Thread.sleep(300)
        assertFalse(plain.isEligible.value)

        // Expiration -1 is the case expected to make a fresh model eligible.
        userPreference.saveUser(userPreference.user.toBuilder().setExpirationTime(-1L).build())
        eventually(viewModel())

        // With expiration 1, eligibility here has to come from the review version matching the
        // installed version name.
        userPreference.saveUser(userPreference.user.toBuilder().setExpirationTime(1L).build())
        context.getDataStore2().edit { it[ReviewPreference.ReviewKeys.reviewVersionKey] = getVersionName(context)!! }
        eventually(viewModel())
        Unit
    }
}
