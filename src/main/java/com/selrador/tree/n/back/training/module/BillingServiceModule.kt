/*
 * Provides one app-wide BillingService, built with a list that holds only the REMOVE_ADS in-app
 * product.
 */
package com.selrador.tree.n.back.training.module

import com.selrador.tree.n.back.training.domain.billing.product.id.ProductID
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import wing.tree.n.back.training.billing.model.Product
import wing.tree.n.back.training.billing.service.BillingService

@Module
@InstallIn(SingletonComponent::class)
object BillingServiceModule {
    @Provides
    @Singleton
    fun providesBillingService(): BillingService {
        // BillingService receives exactly this list, so it knows of one product, created with
        // consumable set to false.
        val products = listOf(
            Product.INAPP(id = ProductID.REMOVE_ADS(), consumable = false)
        )

        return BillingService(products)
    }
}
