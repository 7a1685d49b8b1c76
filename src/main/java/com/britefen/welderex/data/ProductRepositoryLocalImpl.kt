/*
 * Returns a fixed in-code list of three RMB products, all with key all_feature, through the same
 * ProductRepository contract as the Gson-backed implementation.
 */
package com.britefen.welderex.data

import com.britefen.user.data.model.Currency
import com.britefen.user.data.model.Product
import com.britefen.user.data.model.TimeType
import com.britefen.user.data.repository.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepositoryLocalImpl : ProductRepository {
    /**
     * Switches to Dispatchers.IO as the remote-backed repository does, although building this list
     * does no blocking work.
     */
    override suspend fun getProductList(): List<Product> = withContext(Dispatchers.IO) {
        // The entries run Forever, Year, then Month, and each pairs a money price with a larger
        // originMoney and a moneyDescribe label.
        listOf(
            Product(
                title = "终身VIP",
                currency = Currency.RMB,
                money = 20.01,
                originMoney = 175.0,
                moneyDescribe = "推荐",
                timeType = TimeType.Forever,
                key = "all_feature",
            ),
            Product(
                title = "一年",
                currency = Currency.RMB,
                money = 0.01,
                originMoney = 96.0,
                moneyDescribe = "5折",
                timeType = TimeType.Year,
                key = "all_feature",
            ),
            Product(
                title = "一个月",
                currency = Currency.RMB,
                money = 0.01,
                originMoney = 8.0,
                moneyDescribe = "6折",
                timeType = TimeType.Month,
                key = "all_feature",
            )
        )
    }
}
