// Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei HMS task API, not served by any registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
