package ugm.sdk.pnp.social_proof.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * GetSocialProof takes no argument and returns a call that still has to be executed.
 */
public interface SocialProofServiceClient : Service {
  /**
   * Fetches the social-proof content: customer reviews and press articles.
   */
  public fun GetSocialProof(): GrpcCall<Unit, GetSocialProofResponse>
}
