package ugm.sdk.pnp.journey.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * Each method returns a fresh GrpcCall, and Unit marks the side that carries no payload, such as
 * GetJourneysState's empty request.
 */
public interface JourneyServiceClient : Service {
  /**
   * Returns the requested journeys.
   */
  public fun GetJourney(): GrpcCall<GetJourneyRequest, GetJourneyResponse>

  /**
   * Returns all journeys' states.
   */
  public fun GetJourneysState(): GrpcCall<Unit, GetJourneyStateResponse>

  /**
   * Registers recipient_id to journey_id.
   */
  public fun RegisterJourney(): GrpcCall<RegisterJourneyRequest, Unit>

  /**
   * Remove journey from recipient state.
   */
  public fun UnregisterJourney(): GrpcCall<UnregisterJourneyRequest, Unit>

  /**
   * Updates the journey state.
   */
  public fun UpdateJourney(): GrpcCall<UpdateJourneyRequest, Unit>
}
