/*
 * Fetches the gamification pages from a gRPC service and turns them into the app's own DTOs. The
 * invoke operator reads the stored interface number from the local profile table and builds the
 * request. It then hands the request and a mapper to the executor, which converts each returned
 * page with the page overload of toDto. Each page converts its achievements with the achievement
 * overload. Image fields are serialized to bytes and parsed again as UrlFragment, then turned into
 * URLs through getImageUrl.
 */
package com.valnezo.pnp.network.gammification

import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.gammification.Achievement
import com.valnezo.pnp.data.gammification.GamificationPageDto
import com.valnezo.pnp.data.gammification.GetGamificationInterface
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.network.AnonymousExecutor
import ugm.sdk.pnp.catalog.v1.CatalogProto.PurchaseCode
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest
import ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse
import ugm.sdk.pnp.gamification.v1.GamificationServiceGrpc

class GetGamificationInterfaceImpl(
    private val executor: AnonymousExecutor,
    private val database: Database,
) : GetGamificationInterface {

    /**
     * The three image fields are each written to bytes and parsed with UrlFragment.ADAPTER, so
     * their wire layout has to match UrlFragment's. Achievements keep their response order.
     */
    private fun toDto(page: GetGamificationInterfaceResponse.Page): GamificationPageDto {

        return GamificationPageDto(
            achievementsList = page.achievementsList.map { toDto(it) },
            giftTag = page.giftTag,
            title = page.title,
            label = page.label,
            text = page.text,
            gift_achievable = UrlFragment.ADAPTER.decode(page.giftAchievable.toByteArray()).getImageUrl(),
            gift_achieved = UrlFragment.ADAPTER.decode(page.giftAchieved.toByteArray()).getImageUrl(),
            background = UrlFragment.ADAPTER.decode(page.background.toByteArray()).getImageUrl()
        )
    }

    /**
     * The deeplink keeps only its path, and the unlocking purchase codes are cut down to their
     * pnpCode values. Dependent codes and the redoable flag are copied as they are.
     */
    private fun toDto(achievement: GetGamificationInterfaceResponse.Page.Achievement): Achievement {

        val iconDisabledImage = UrlFragment.ADAPTER.decode(achievement.iconDisabled.toByteArray())
        val iconAchievableImage = UrlFragment.ADAPTER.decode(achievement.iconAchievable.toByteArray())
        val iconAchievedImage = UrlFragment.ADAPTER.decode(achievement.iconAchieved.toByteArray())
        val iconLockedByProduct = UrlFragment.ADAPTER.decode(achievement.iconLockedByProduct.toByteArray())
        return Achievement(
            code = achievement.code,
            tag = achievement.tag,
            title = achievement.title,
            label = achievement.label,
            deeplink = achievement.deeplink.path,
            icon_disabled = iconDisabledImage.getImageUrl(),
            icon_achievable = iconAchievableImage.getImageUrl(),
            icon_achieved = iconAchievedImage.getImageUrl(),
            icon_locked_by_product = iconLockedByProduct.getImageUrl(),
            unlocked_by_product_codes = achievement.unlockedByProductCodesList.toPnpProductList(),
            dependant_codes = achievement.dependentCodeList,
            redoable = achievement.redoable
        )
    }

    /**
     * Keeps each code's order and any duplicates, so two identical purchase codes give two
     * identical entries.
     */
    private fun List<PurchaseCode>.toPnpProductList() = map {
        it.pnpCode
    }

    override suspend operator fun invoke(refresh: Boolean?): Result<List<GamificationPageDto>, UserError> {
        // The profile lookup runs inside the request lambda, so it reads the database when the
        // executor builds the call. A missing row or a null column sends interface 0, and the
        // stored number is narrowed with toInt.
        return executor.execute(
            name = "getGamificationInterface",
            request = { channel ->
                val stub = GamificationServiceGrpc.newFutureStub(channel)
                val request = GetGamificationInterfaceRequest.newBuilder()

                val interfaceNumber = database.profileQueries.selectGamificationInterface().executeAsOneOrNull()?.gamification_interface?.toInt()
                stub.getGamificationInterface(
                    request.setInterface(interfaceNumber ?: 0).build()
                )

            },
            mapper = { response ->
                response.pagesList.map { toDto(it) }
            }
        )
    }
}
