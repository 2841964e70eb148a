/*
 * Turns a request into text for logging. Known request types are copied through their builders
 * with their password or payload fields cleared, leaving the original message unchanged.
 */
@file:JvmName("GrpcLoggingInterceptorKt")

package com.valnezo.pnp.network

import ugm.sdk.pnp.file.v1.FileProto
import ugm.sdk.pnp.user.v1.AuthProto
import ugm.sdk.pnp.user.v1.UserProto

// Strips passwords and file payloads from requests before they are logged.
fun <ReqT> ReqT.redacted(): String {
    val message = this
    return when (message) {
        is AuthProto.AuthRequest -> {
            // Without email auth there is no password to clear, so the text is returned early. The
            // other matched branches fall through to build and toString.
            if (message.hasEmailAuth()) {
                message.toBuilder()
                    .setEmailAuth(message.emailAuth.toBuilder().clearPassword())
            } else {
                return message.toString()
            }
        }
        is UserProto.ChangePasswordRequest -> {
            message.toBuilder()
                .clearNewPassword()
                .clearOldPassword()
        }
        is AuthProto.ConfirmPasswordRequest -> {
            message.toBuilder()
                .clearNewPassword()
        }
        is UserProto.CreateUserRequest -> {
            message.toBuilder()
                .clearPassword()
        }
        is FileProto.UploadFileRequest -> {
            message.toBuilder()
                .clearData()
        }
        is FileProto.UploadFileChunkRequest -> {
            message.toBuilder()
                .clearChunk()
        }
        else -> {
            // Any other type is logged in full through its own toString.
            return message.toString()
        }
    }.build().toString()
}
