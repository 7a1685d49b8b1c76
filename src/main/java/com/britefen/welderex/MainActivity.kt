/*
 * Hosts the main screen: it gates startup on privacy consent, routes view-model events to dialogs
 * and ads, and drives the camera and album flows. Result launchers are registered at construction,
 * and the small action classes in this package call back into those launchers and into the
 * activity's binding. The camera file's URI is kept in a field and survives recreation through the
 * saved-state bundle.
 */
package com.britefen.welderex

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.ad.AdSDKInitializer
import com.britefen.welderex.analyse.Analyse
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.databinding.MainActivityBinding
import com.britefen.welderex.ui.main.dialog.PhotoSampleDialogFragment
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import com.britefen.welderex.ui.widget.TipsDialog
import com.britefen.user.data.model.BuyConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import payment.LoginStateHolder
import ui.showToast

/**
 * Hilt_MainActivity performs field injection inside onCreate, so the injected fields are unset
 * until super.onCreate has run.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Lazy defers building a dependency until get() is first called; for example, adManager is
     * only built when an ad event arrives.
     */
    @Inject
    lateinit var appPrefs: Lazy<AppPreferencesRepository>

    @Inject
    lateinit var analyseLazy: Lazy<Analyse>

    @Inject
    lateinit var adManager: Lazy<AdManager>

    @Inject
    lateinit var analyse: Analyse

    @Inject
    lateinit var remoteConfigLazy: Lazy<RemoteConfig>

    @Inject
    lateinit var featureGate: LoginStateHolder

    @Inject
    lateinit var adSDKInitializer: Lazy<AdSDKInitializer>

    @Inject
    lateinit var analyseFactory: Lazy<Analyse>

    @Inject
    lateinit var wxApiLazy: Lazy<IWXAPI>

    @Inject
    lateinit var buyConfig: BuyConfig

    /**
     * Assigned outside this file; the action classes read requestPermission from it, so they must
     * not run before it is set, or the lateinit access throws.
     */
    lateinit var binding: MainActivityBinding

    var resultDialog: ResultDialog? = null

    val viewModel: MainViewModel by viewModels()

    /**
     * Resolved on first use; the cast throws if no fragment with that tag is attached yet, so only
     * access it after the layout is inflated.
     */
    internal val navigationController by lazy {
        (supportFragmentManager.findFragmentByTag(getString(R.string.nav_main_tag)) as NavHostFragment).navController
    }

    /**
     * Every launcher is a property initializer because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    internal val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Answers the media or storage request made by PickImageAction.
     */
    val requestMultiplePermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PickImageResultCallback(this),
        )

    /**
     * Answers the camera request made by RequestCameraPermissionAction.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this),
        )

    /**
     * Target of the current camera capture; it is written just before TakePicture launches and
     * persisted across recreation under the key photo_uri.
     */
    var photoUri: Uri? = null

    private val takePictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            TakePhotoResultCallback(this),
        )

    /**
     * Receives the ACTION_PICK result started by PickImageAction.
     */
    val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultCallback(this),
        )

    /**
     * Returns true on the first granted permission it finds. For example, on API 34 with only
     * partial access granted, the READ_MEDIA_IMAGES check fails and the user-selected check
     * returns true. Only the storage fallback path is logged.
     */
    fun checkHasPermissionToReadImageCompat(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // Reached on any API level when neither media permission applies or is granted; on devices
        // below API 33 it is the only check.
        val hasPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED

        Logger.tag("MainActivity").info("checkHasPermissionToReadImageCompat $hasPermission")
        return hasPermission
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds a random part after the prefix, so two captures within the same
        // second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Lives under the app cache directory; FileProvider's getUriForFile throws unless its path
        // configuration exposes this folder.
        val storageDir: File = File(cacheDir, "photo_cache")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir,
        )
    }

    fun launchCamera() {
        // FEATURE_CAMERA_ANY covers front, back and external cameras; without any of them only a
        // toast is shown.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // If file creation failed, photoFile stays null, this block is skipped and the camera
            // is not launched.
            photoFile?.also {
                val uri =
                    FileProvider.getUriForFile(
                        this,
                        "com.britefen.welderex.fileprovider",
                        it,
                    )
                // Stored before launch; TakePicture writes the image to this URI, and
                // onSaveInstanceState keeps it if the activity is recreated in the meantime.
                photoUri = uri
                takePictureLauncher.launch(uri)
            }
        } else {
            showToast(R.string.no_camera_available)
        }
    }

    fun showPhotoSampleDialogOrToTakePhoto() {
        // The sample dialog appears while it has been shown fewer than 3 times, and each showing
        // is counted. The camera starts from the dialog's callback.
        if (viewModel.isLevelLow) {
            // The count is raised before showing, so a dismissed dialog still counts.
            viewModel.increaseShowTimes()
            PhotoSampleDialogFragment {
                launchCamera()
            }.show(supportFragmentManager, "")
        } else {
            launchCamera()
        }
    }

    /**
     * For example, times = 3 yields the prefix text, then " 3 " in bold highlight colour, then the
     * suffix text.
     */
    fun showUnlockTimesGetDialog(times: Int) {
        // Highlights the number of unlocked times in bold and color
        val content =
            buildSpannedString {
                append("\u5df2\u83b7\u53d6")
                bold {
                    color(ContextCompat.getColor(this@MainActivity, R.color.unlock_times_highlight)) {
                        append(" $times ")
                    }
                }
                append("\u6b21\u514d\u8d39\u89e3\u9501VIP\u53d1\u578b\u6b21\u6570")
            }
        TipsDialog().show(supportFragmentManager) {
            setContent(content)
        }
    }

    /**
     * Handles the view model's main events while the calling coroutine lives: the photo-source
     * dialog, a chosen photo or model from the main screen, and interstitials.
     */
    internal suspend fun receiveMainEvent() {
        // Events are handled one at a time in emission order; the call suspends while the flow
        // stays active and ends with the calling coroutine.
        viewModel.mainEventFlow.collect { event ->
            when (event) {
                is HairEvent.ShowInterstitialAdEvent -> adManager.get().showAd(ShowInterstitialOnClose(event))
                HairEvent.ShowInterstitialAd -> adManager.get().showAd(EmptyAction)
                HairEvent.TakePhoto -> showPhotoSampleDialogOrToTakePhoto()
                HairEvent.SelectPhoto -> {
                    val dialog = SelectPhotoDialog(viewModel.photoSamples)
                    // Each action gets the activity to reach its launchers and binding; the camera
                    // action also takes the dialog for the rationale check and its toast.
                    dialog.onFirstAction = RequestCameraPermissionAction(this, dialog)
                    dialog.onSecondAction = PickImageAction(this)
                    dialog.onModelSelected = HairModelSelectedAction(this)
                    dialog.show(supportFragmentManager, "")
                }
                is HairEvent.GetSelectPhotoUri -> if (event.selectPhotoSource == SelectPhotoSource.MainScreen) {
                    viewModel.showDefaultMessage()
                    viewModel.onAlbumImageSelected(event.uri)
                }
                is HairEvent.OnHairModelSelected -> if (event.selectPhotoSource == SelectPhotoSource.MainScreen) {
                    viewModel.showDefaultMessage()
                    viewModel.onHairModelSelected(event.hairModelType)
                }
                HairEvent.ShowUnlockDialog -> UnlockMenuDialogFragment().also {
                    it.onWatchVideoClick = UnlockDialogLambda(this, it)
                    it.onPurchaseClick = UnlockDialogShareLambda(it, this)
                    it.onUnlockClick = UnlockDialogVipLambda(it)
                }.show(supportFragmentManager, "UnlockMenuDialogFragment")
                else -> IgnoredAction()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and any setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // Lets content draw behind the system bars; the views must then handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Field injection happens in this call, so appPrefs can only be used after it.
        super.onCreate(savedInstanceState)
        // Restores the pending camera target saved by onSaveInstanceState.
        savedInstanceState?.getString("photo_uri")?.let { photoUri = Uri.parse(it) }

        // Startup work runs off the main thread; each UI step switches back to Main explicitly.
        lifecycleScope.launch(Dispatchers.Default) {
            val isPrivacyAgreed =
                withContext(Dispatchers.IO) {
                    // firstOrNull yields null for an empty flow, and that counts as not agreed.
                    appPrefs.get().hasAgreePrivacyFlow.firstOrNull() ?: false
                }
            // Without consent only the privacy dialog is shown, and setup is not run here.
            if (!isPrivacyAgreed) {
                withContext(Dispatchers.Main) { showPrivacyDialog(this@MainActivity) }
            } else {
                setup(this@MainActivity)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate; a null URI writes nothing.
        photoUri?.let { outState.putString("photo_uri", it.toString()) }
    }

    companion object {
        /**
         * Switches to Main because onCreate calls it from a Default-dispatcher coroutine, so
         * setupActivity runs on the UI thread.
         */
        internal suspend fun setup(activity: MainActivity) {
            withContext(Dispatchers.Main) {
                activity.setupActivity()
            }
        }
    }
}
