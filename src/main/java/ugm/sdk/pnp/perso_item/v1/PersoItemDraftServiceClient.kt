package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * パーソナライズされた下書きの管理サービス
 */
public interface PersoItemDraftServiceClient : Service {
    /**
     * 新しいパーソナライズされた下書きを作成します
     */
    @Suppress("ktlint")
    public fun Create(): GrpcCall<CreatePersoItemDraftRequest, PersoItemDraft>

    /**
     * 下書きを取得します
     */
    @Suppress("ktlint")
    public fun List(): GrpcCall<Unit, ListPersoItemDraftsResponse>

    /**
     * 下書きを更新します
     */
    @Suppress("ktlint")
    public fun Update(): GrpcCall<UpdatePersoItemDraftRequest, PersoItemDraft>

    /**
     * 下書きを削除します
     */
    @Suppress("ktlint")
    public fun Delete(): GrpcCall<DeletePersoItemDraftRequest, Unit>
}
