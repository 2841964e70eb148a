/*
 * Assembles the network Koin module. The two executors are singles, so every service shares one
 * anonymous and one authenticated executor. Each service is a factory, so a new instance is built
 * on every lookup.
 */
package com.valnezo.pnp.network

import org.koin.core.module.Module
import org.koin.dsl.module

fun getNetworkModule(): Module = module {
    // Both singles construct ExecuteWithChannel. Consumers request them by the registered type,
    // AnonymousExecutor or AuthenticatedExecutor.
    single<AnonymousExecutor>(definition = ExecuteWithChannelDefinition)
    single<AuthenticatedExecutor>(definition = ExecuteWithChannelAuthDefinition)
    // Each factory's type comes from the return type of its definition object.
    factory(definition = FetchBillingHistoryDefinition)
    factory(definition = ListEcomProductsDefinition)
    factory(definition = PlaceOrderDefinition)
    factory(definition = SendRedeemCodeRequestDefinition)
    factory(definition = FetchLiveStreamInfosDefinition)
    factory(definition = FetchWidgetListDefinition)
    factory(definition = CheckAccountExistDefinition)
    factory(definition = GetTokensDefinition)
    factory(definition = CreateAccountDefinition)
    factory(definition = DeleteUserDefinition)
    factory(definition = AssignOrderDefinition)
    factory(definition = UpdateAccountDefinition)
    factory(definition = RefreshTokenRequestDefinition)
    factory(definition = FetchNameExactPronunciationDefinition)
}
