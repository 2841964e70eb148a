/*
 * Declares two consent calls: fetch UserConsents without input, and send SaveUserConsentRequests
 * expecting no reply.
 */
package ugm.sdk.pnp.legal.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface ConsentServiceClient : Service {
  fun ListUserConsent(): GrpcCall<Unit, UserConsents>

  fun SaveUserConsents(): GrpcCall<SaveUserConsentRequests, Unit>
}
