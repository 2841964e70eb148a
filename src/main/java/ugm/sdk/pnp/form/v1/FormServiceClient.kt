/*
 * Declares three gRPC calls, each returning a GrpcCall typed by its request message and by the
 * message it yields.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface FormServiceClient : Service {
    fun GetForm(): GrpcCall<GetFormRequest, Form>

    fun GetFormForScenario(): GrpcCall<GetFormScenarioRequest, Form>

  fun GenerateSystemInputData(): GrpcCall<GenerateSystemInputDataRequest, GenerateSystemInputDataResponse>
}
