// Stand-in for the GDT (Tencent ads) download-confirm callback (com.qq.e.comm.compliance.DownloadConfirmCallBack;
// not served by any registry).
package com.qq.e.comm.compliance

interface DownloadConfirmCallBack {
    fun onConfirm()
    fun onCancel()
}
