/*
 * Builds the product list by parsing the JSON string in RemoteConfig.productListJsonStr with the
 * injected Gson, on the IO dispatcher.
 */
package com.britefen.welderex.data

import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.user.data.model.Product
import com.britefen.user.data.repository.ProductRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val gson: Gson
) : ProductRepository {
    override suspend fun getProductList(): List<Product> =
        withContext(Dispatchers.IO) {
            // An anonymous TypeToken subclass keeps the generic ArrayList<Product> type at
            // runtime, so Gson creates Product elements instead of maps.
            val type = object : TypeToken<ArrayList<Product>>() {}.type
            gson.fromJson<ArrayList<Product>>(remoteConfig.productListJsonStr, type)
        }
}
