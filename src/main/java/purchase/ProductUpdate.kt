package purchase

import com.britefen.user.data.model.Product

/** A change to one product card of the VIP screen. */
sealed class ProductUpdate {
    data class Updated(val index: Int, val product: Product) : ProductUpdate()
}
