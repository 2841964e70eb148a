/*
 * Registers this Android device for push messages with the user device gRPC service through the
 * authenticated executor, returning success or a UserError.
 */
package com.valnezo.pnp.network

import com.natpryce.Result
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.user.v2.UserDeviceProto
import ugm.sdk.pnp.user.v2.UserDeviceServiceGrpc

internal class SubscribeDevice(private val executor: AuthenticatedExecutor) {
    suspend operator fun invoke(
        deviceModel: String,
        osVersion: String,
        token: PushServiceToken
    ): Result<Unit, UserError> = executor.execute(
        {
            // The executor supplies the channel as it; the same push token value fills both the
            // Firebase token field and the generic token field.
            UserDeviceServiceGrpc.newFutureStub(it).registerDevice(
                UserDeviceProto.RegisterUserDeviceRequest.newBuilder()
                    .setDeviceModel(deviceModel)
                    .setType(UserDeviceProto.RegisterUserDeviceRequest.Type.ANDROID)
                    .setDeviceOsVersion(osVersion)
                    .setFirebaseToken(token.value)
                    .setToken(token.value)
                    .build()
            )
        },
        {},
        name = "subscribeDevice"
    )
}
