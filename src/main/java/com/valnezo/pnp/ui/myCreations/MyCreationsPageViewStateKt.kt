/*
 * Turns the page state into what the list shows. The private persoList reads the list out of the
 * load state and is empty unless it is Loaded. items runs each entry through toItem, and
 * itemsWithPendingFlattening collects the ids still waiting on flattening. toItem builds one
 * PersoItem per creation. It reads flattening, the status that matches the product type, and from
 * that status works out the error label, the washed preview and the click action. The free-user
 * flag, the screen and the archive time also shape the click action and the expiry fields.
 */
@file:JvmName("MyCreationsPageViewStateKt")

package com.valnezo.pnp.ui.myCreations

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.isFlatteningStatusPending
import com.valnezo.pnp.ui.persoItem.PersoItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Always builds items for the MY_CREATIONS screen, so these items never use the KIDS_CORNER rules.
 */
val MyCreationsPageViewState.items: List<PersoItem>
    get() {
        return persoList.map { it.toItem(isFreeUser, PersoScreen.MY_CREATIONS) }
    }

/**
 * Empty while loading or for anonymous users, because persoList is empty then.
 */
val MyCreationsPageViewState.itemsWithPendingFlattening: List<PersoId>
    get() {
        return persoList
            .filter(PersoDto::isFlatteningStatusPending)
            .map(PersoDto::id)
    }

private val MyCreationsPageViewState.persoList: List<PersoDto>
    get() {
        return when (persoListState) {
            MyCreationsPageViewState.PersoListState.AnonymousUser,
            MyCreationsPageViewState.PersoListState.Loading,
            -> emptyList()

            is MyCreationsPageViewState.PersoListState.Loaded -> persoListState.list
        }
    }

/**
 * True for an anonymous user and for a loaded but empty list. False while loading, even though no
 * items are shown yet.
 */
val MyCreationsPageViewState.noItemsVisible: Boolean
    get() = when (persoListState) {
        MyCreationsPageViewState.PersoListState.AnonymousUser -> true
        MyCreationsPageViewState.PersoListState.Loading -> false
        is MyCreationsPageViewState.PersoListState.Loaded -> persoListState.list.isEmpty()
    }

/**
 * startedAt is in epoch milliseconds with the sub-second part dropped: 12.7 s after the epoch becomes
 * 12000.
 */
internal fun PersoDto.toItem(isFreeUser: Boolean, screen: PersoScreen) = PersoItem(
    id = id,
    recipientName = recipient,
    title = title,
    startedAt = startedAt.epochSecond * 1000,
    lockedUntil = lockedUntil,
    expirationDate = when (screen) {
        // Set only while archivedAt is still in the future. When archivedAt equals now, the date is
        // null and archived is true. The month name comes from the default locale.
        PersoScreen.MY_CREATIONS -> archivedAt.takeIf { it > Instant.now() }?.formatDate()
        // KIDS_CORNER items never carry an expiration date.
        PersoScreen.KIDS_CORNER -> null
    },
    preview = preview,
    type = productType,
    errorMessageRes = errorMessageRes,
    isFlatteningLoading = isFlatteningStatusPending(),
    isPreviewWashed = when (flattening) {
        // Only statuses that are not yet playable are washed. NotPossible shows the preview
        // normally.
        FlatteningStatus.FlattenInProgress -> true
        is FlatteningStatus.ShouldFlatten -> true
        is FlatteningStatus.Ready -> false
        FlatteningStatus.NotPossible -> false
    },
    onClick = when {
        // The error check runs first. ShouldFlatten with becauseOfError gives an error label, so
        // that item does nothing on click instead of starting flattening.
        errorMessageRes != null -> PersoItem.OnClick.DoNothing
        else -> when (flattening) {
            FlatteningStatus.FlattenInProgress -> PersoItem.OnClick.DoNothing
            FlatteningStatus.NotPossible -> PersoItem.OnClick.DoNothing
            is FlatteningStatus.ShouldFlatten -> {
                // The comparison is strict. A free user with archivedAt exactly at now still
                // starts flattening, while archived is true, since it uses <=. Each check calls
                // Instant.now() again, so the checks may see slightly different times.
                if (isFreeUser && archivedAt < Instant.now())
                    PersoItem.OnClick.OpenECommerce(id)
                else
                    PersoItem.OnClick.StartFlattening(id)
            }
            is FlatteningStatus.Ready -> {
                // A ready item opens the details page on MY_CREATIONS and plays the video in
                // KIDS_CORNER.
                when (screen) {
                    PersoScreen.MY_CREATIONS -> PersoItem.OnClick.OpenDetails(id, scenarioId = scenarioId, type = productType)
                    PersoScreen.KIDS_CORNER -> PersoItem.OnClick.PlayVideo(id)
                }
            }
        }
    },
    flatteningTimeEstimate = flatteningTimeEstimate,
    supportQrCode = supportQrCode,
    qrCodeUrl = qrCodeUrl,
    isKinderPerso = isKinderPerso,
    persoLanguage = persoLanguage,
    recipientImage = recipientPicture,
    archived = this.archivedAt <= Instant.now(),
    scenarioTags = this.scenarioInformationList,
)

/**
 * MultiVideo reads its introOutro status, and every other type reads streamingFlattening. This
 * when has no else branch, so adding a type forces a new branch here and in productType.
 */
private val PersoDto.flattening: FlatteningStatus<Any?>
    get() = when(type) {
        is PersoDto.Type.Call -> type.streamingFlattening
        is PersoDto.Type.VideoCall -> type.streamingFlattening
        is PersoDto.Type.MultiDevice -> type.streamingFlattening
        is PersoDto.Type.Video -> type.streamingFlattening
        is PersoDto.Type.MultiVideo -> type.introOutro
    }

private val PersoDto.productType: PersoProductType
    get() = when (type) {
        is PersoDto.Type.MultiDevice -> PersoProductType.MULTI_DEVICE
        is PersoDto.Type.Video -> PersoProductType.VIDEO
        is PersoDto.Type.Call -> PersoProductType.CALL
        is PersoDto.Type.VideoCall -> PersoProductType.VIDEO_CALL
        is PersoDto.Type.MultiVideo -> PersoProductType.MULTI_VIDEO
    }

/**
 * Only ShouldFlatten with becauseOfError gives the error label. Every other status gives null.
 */
private val PersoDto.errorMessageRes: Int?
    get() = when (val status = flattening) {
        is FlatteningStatus.ShouldFlatten -> if (status.becauseOfError) R.string.item_error_lbl else null
        FlatteningStatus.FlattenInProgress -> null
        FlatteningStatus.NotPossible -> null
        is FlatteningStatus.Ready -> null
    }

/**
 * Turns the instant into a date in the system time zone, using a full month name, the day and a
 * four-digit year.
 */
private fun Instant.formatDate(): String = atZone(ZoneId.systemDefault())
    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
