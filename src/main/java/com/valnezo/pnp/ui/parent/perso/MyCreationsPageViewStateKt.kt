/*
 * Derives display data for the creations page from its view state. The extension properties read
 * the perso list only when it is Loaded, and toItem turns each PersoDto into a PersoItem. For each
 * item it picks a date label, an error label, flattening flags and a click action from one
 * flattening status. That status comes from introOutro for multi-video items and from
 * streamingFlattening for every other type.
 */
@file:JvmName("MyCreationsPageViewStateKt")

package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.isFlatteningStatusPending
import com.valnezo.pnp.ui.parent.perso.MyCreationsPageViewState.PersoListState
import com.valnezo.pnp.ui.parent.perso.PersoScreen.KIDS_CORNER
import com.valnezo.pnp.ui.parent.perso.PersoScreen.MY_CREATIONS
import com.valnezo.pnp.ui.parent.product_list.PersoItem
import com.valnezo.pnp.ui.parent.product_list.PersoItem.OnClick
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Ids of loaded items that isFlatteningStatusPending reports as pending; empty while loading or
 * anonymous.
 */
val MyCreationsPageViewState.itemsWithPendingFlattening: List<PersoId>
  get() {
    return getPersoList(this).filter { it.isFlatteningStatusPending() }.map { it.id }
  }

/**
 * Every item is built for MY_CREATIONS, so a Ready item opens details rather than playing.
 */
val MyCreationsPageViewState.items: List<PersoItem>
  get() = getPersoList(this).map {
    it.toItem(isFreeUser, screen = MY_CREATIONS)
  }

private fun productType(perso: PersoDto) = when (perso.type) {
  is PersoDto.Type.MultiDevice -> PersoProductType.MULTI_DEVICE
  is PersoDto.Type.Video -> PersoProductType.VIDEO
  is PersoDto.Type.Call -> PersoProductType.CALL
  is PersoDto.Type.VideoCall -> PersoProductType.VIDEO_CALL
  is PersoDto.Type.MultiVideo -> PersoProductType.MULTI_VIDEO
}

/**
 * MultiVideo is the only type read from introOutro; the other four use streamingFlattening.
 */
private fun getFlattening(dto: PersoDto) = when (dto.type) {
  is PersoDto.Type.Call -> dto.type.streamingFlattening
  is PersoDto.Type.VideoCall -> dto.type.streamingFlattening
  is PersoDto.Type.MultiDevice -> dto.type.streamingFlattening
  is PersoDto.Type.MultiVideo -> dto.type.introOutro
  is PersoDto.Type.Video -> dto.type.streamingFlattening
}

/**
 * An error label appears only for ShouldFlatten with becauseOfError; any other status gives null.
 */
private fun getErrorMessageRes(dto: PersoDto): Int? {
  val flattening = getFlattening(dto)
  return if (flattening is PersoDto.FlatteningStatus.ShouldFlatten && flattening.becauseOfError) {
    R.string.item_error_lbl
  } else null
}

/**
 * Uses the device's default time zone: full month name, unpadded day, four-digit year.
 */
private fun formatDate(time: Instant): String {
  return time.atZone(ZoneId.systemDefault())
    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
}

fun PersoDto.toItem(isFreeUser: Boolean, screen: PersoScreen): PersoItem {
  val dateString = when (screen) {
    KIDS_CORNER -> null
    // An archivedAt exactly equal to now is not after it, so no date is shown.
    MY_CREATIONS -> {
      // Only show the archive date while it is still in the future
      if (archivedAt > Instant.now()) formatDate(archivedAt) else null
    }
  }

  val productType = productType(this)
  val errorMessageRes = getErrorMessageRes(this)
  val flatteningInProgress = isFlatteningStatusPending()
  // True while flattening is under way or still to be done; Ready and NotPossible need none.
  val flatteningRequired = getFlattening(this).let {
    when (it) {
      FlatteningStatus.FlattenInProgress, is FlatteningStatus.ShouldFlatten -> true
      is FlatteningStatus.Ready, FlatteningStatus.NotPossible -> false
    }
  }

  // Checked first, so an errored item is never clickable and the ShouldFlatten branch below only
  // sees non-error cases.
  val onClick = if (errorMessageRes != null) {
    OnClick.DoNothing
  } else when (getFlattening(this)) {
    FlatteningStatus.FlattenInProgress -> OnClick.DoNothing
    is FlatteningStatus.ShouldFlatten -> {
      // A free user past the archive date goes to purchase instead; at exactly now isBefore is
      // false, so flattening starts.
      if (isFreeUser && archivedAt.isBefore(Instant.now())) {
        OnClick.OpenECommerce(id)
      } else {
        OnClick.StartFlattening(id)
      }
    }
    FlatteningStatus.NotPossible -> OnClick.DoNothing
    is FlatteningStatus.Ready -> {
      when (screen) {
        KIDS_CORNER -> OnClick.PlayVideo(videoId = id)
        MY_CREATIONS -> OnClick.OpenDetails(id, scenarioId, productType)
      }
    }
  }

  // This mapper always sets previewUrl to null and isSelected to false.
  return PersoItem(
    persoId = id,
    previewUrl = null,
    recipient = recipient,
    title = title,
    dateString = dateString,
    picture = preview,
    type = productType,
    errorMessageRes = errorMessageRes,
    flatteningInProgress = flatteningInProgress,
    flatteningRequired = flatteningRequired,
    onClick = onClick,
    isSelected = false,
    estimatedFlatteningDuration = flatteningTimeEstimate
  )
}

/**
 * Loading and anonymous states give no items to any derived list.
 */
private fun getPersoList(state: MyCreationsPageViewState): List<PersoDto> = when (state.persoListState) {
  is PersoListState.Loaded -> state.persoListState.list
  PersoListState.Loading, PersoListState.AnonymousUser -> emptyList()
}

val MyCreationsPageViewState.noItemsVisible: Boolean
  get() {
    // Loading counts as not empty, while an anonymous user or a Loaded empty list counts as empty.
    return when (persoListState) {
      PersoListState.AnonymousUser -> true
      PersoListState.Loading -> false
      is PersoListState.Loaded -> persoListState.list.isEmpty()
    }
  }
