package ugm.sdk.pnp.application.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LiveStreamProto {
    private LiveStreamProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class LiveStreamInfo extends GeneratedMessageLite<LiveStreamInfo, LiveStreamInfo.Builder> implements LiveStreamInfoOrBuilder {
        private static final LiveStreamInfo DEFAULT_INSTANCE = new LiveStreamInfo();
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        private static volatile Parser<LiveStreamInfo> PARSER;
        public static final int START_DATE_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 4;
        private Timestamp startDate_;
        private String title_ = "";
        private String description_ = "";
        private String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(LiveStreamInfo.class, DEFAULT_INSTANCE);
        }

        private LiveStreamInfo() {
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.title_ = value.toStringUtf8();
        }

        public String getDescription() {
            return this.description_;
        }

        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        private void setDescription(String value) {
            value.getClass();
            this.description_ = value;
        }

        private void clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.description_ = value.toStringUtf8();
        }

        public boolean hasStartDate() {
            return this.startDate_ != null;
        }

        public Timestamp getStartDate() {
            Timestamp timestamp = this.startDate_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        private void setStartDate(Timestamp value) {
            value.getClass();
            this.startDate_ = value;
        }

        private void mergeStartDate(Timestamp value) {
            value.getClass();
            Timestamp timestamp = this.startDate_;
            if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
                this.startDate_ = value;
                return;
            }
            this.startDate_ = Timestamp.newBuilder(this.startDate_).mergeFrom(value).buildPartial();
        }

        private void clearStartDate() {
            this.startDate_ = null;
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        public static LiveStreamInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LiveStreamInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LiveStreamInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LiveStreamInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LiveStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LiveStreamInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LiveStreamInfo parseFrom(InputStream input) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LiveStreamInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LiveStreamInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LiveStreamInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LiveStreamInfo parseFrom(CodedInputStream input) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LiveStreamInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LiveStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LiveStreamInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LiveStreamInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"title_", "description_", "startDate_", "url_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\t\u0004Ȉ", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LiveStreamInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (LiveStreamInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static LiveStreamInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LiveStreamInfo> parser() {
            return (Parser) DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LiveStreamInfo, Builder> implements LiveStreamInfoOrBuilder {
            private Builder() {
                super(LiveStreamInfo.DEFAULT_INSTANCE);
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public String getTitle() {
                return ((LiveStreamInfo) this.instance).getTitle();
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public ByteString getTitleBytes() {
                return ((LiveStreamInfo) this.instance).getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).clearTitle();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setTitleBytes(value);
                return this;
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public String getDescription() {
                return ((LiveStreamInfo) this.instance).getDescription();
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public ByteString getDescriptionBytes() {
                return ((LiveStreamInfo) this.instance).getDescriptionBytes();
            }

            public Builder setDescription(String value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setDescription(value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).clearDescription();
                return this;
            }

            public Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setDescriptionBytes(value);
                return this;
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public boolean hasStartDate() {
                return ((LiveStreamInfo) this.instance).hasStartDate();
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public Timestamp getStartDate() {
                return ((LiveStreamInfo) this.instance).getStartDate();
            }

            public Builder setStartDate(Timestamp value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setStartDate(value);
                return this;
            }

            public Builder setStartDate(Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setStartDate(builderForValue.build());
                return this;
            }

            public Builder mergeStartDate(Timestamp value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).mergeStartDate(value);
                return this;
            }

            public Builder clearStartDate() {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).clearStartDate();
                return this;
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public String getUrl() {
                return ((LiveStreamInfo) this.instance).getUrl();
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.LiveStreamInfoOrBuilder
            public ByteString getUrlBytes() {
                return ((LiveStreamInfo) this.instance).getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).clearUrl();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((LiveStreamInfo) this.instance).setUrlBytes(value);
                return this;
            }
        }
    }

    public static final class ListLiveStreamResponse extends GeneratedMessageLite<ListLiveStreamResponse, ListLiveStreamResponse.Builder> implements ListLiveStreamResponseOrBuilder {
        private static final ListLiveStreamResponse DEFAULT_INSTANCE = new ListLiveStreamResponse();
        public static final int LIVE_STREAM_INFOS_FIELD_NUMBER = 1;
        private static volatile Parser<ListLiveStreamResponse> PARSER;
        private Internal.ProtobufList<LiveStreamInfo> liveStreamInfos_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ListLiveStreamResponse.class, DEFAULT_INSTANCE);
        }

        private ListLiveStreamResponse() {
        }

        public List<LiveStreamInfo> getLiveStreamInfosList() {
            return this.liveStreamInfos_;
        }

        public List<? extends LiveStreamInfoOrBuilder> getLiveStreamInfosOrBuilderList() {
            return this.liveStreamInfos_;
        }

        public int getLiveStreamInfosCount() {
            return this.liveStreamInfos_.size();
        }

        public LiveStreamInfo getLiveStreamInfos(int index) {
            return this.liveStreamInfos_.get(index);
        }

        public LiveStreamInfoOrBuilder getLiveStreamInfosOrBuilder(int index) {
            return this.liveStreamInfos_.get(index);
        }

        private void ensureLiveStreamInfosIsMutable() {
            Internal.ProtobufList<LiveStreamInfo> tmp = this.liveStreamInfos_;
            if (!tmp.isModifiable()) {
                this.liveStreamInfos_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLiveStreamInfos(int index, LiveStreamInfo value) {
            value.getClass();
            ensureLiveStreamInfosIsMutable();
            this.liveStreamInfos_.set(index, value);
        }

        private void addLiveStreamInfos(LiveStreamInfo value) {
            value.getClass();
            ensureLiveStreamInfosIsMutable();
            this.liveStreamInfos_.add(value);
        }

        private void addLiveStreamInfos(int index, LiveStreamInfo value) {
            value.getClass();
            ensureLiveStreamInfosIsMutable();
            this.liveStreamInfos_.add(index, value);
        }

        private void addAllLiveStreamInfos(Iterable<? extends LiveStreamInfo> values) {
            ensureLiveStreamInfosIsMutable();
            AbstractMessageLite.addAll(values, this.liveStreamInfos_);
        }

        private void clearLiveStreamInfos() {
            this.liveStreamInfos_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeLiveStreamInfos(int index) {
            ensureLiveStreamInfosIsMutable();
            this.liveStreamInfos_.remove(index);
        }

        public static ListLiveStreamResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListLiveStreamResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListLiveStreamResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListLiveStreamResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListLiveStreamResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ListLiveStreamResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ListLiveStreamResponse parseFrom(InputStream input) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListLiveStreamResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListLiveStreamResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ListLiveStreamResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListLiveStreamResponse parseFrom(CodedInputStream input) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ListLiveStreamResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ListLiveStreamResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ListLiveStreamResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ListLiveStreamResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"liveStreamInfos_", LiveStreamInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ListLiveStreamResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListLiveStreamResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ListLiveStreamResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ListLiveStreamResponse> parser() {
            return (Parser) DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ListLiveStreamResponse, Builder> implements ListLiveStreamResponseOrBuilder {
            private Builder() {
                super(ListLiveStreamResponse.DEFAULT_INSTANCE);
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponseOrBuilder
            public List<LiveStreamInfo> getLiveStreamInfosList() {
                return Collections.unmodifiableList(((ListLiveStreamResponse) this.instance).getLiveStreamInfosList());
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponseOrBuilder
            public int getLiveStreamInfosCount() {
                return ((ListLiveStreamResponse) this.instance).getLiveStreamInfosCount();
            }

            @Override // ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponseOrBuilder
            public LiveStreamInfo getLiveStreamInfos(int index) {
                return ((ListLiveStreamResponse) this.instance).getLiveStreamInfos(index);
            }

            public Builder setLiveStreamInfos(int index, LiveStreamInfo value) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).setLiveStreamInfos(index, value);
                return this;
            }

            public Builder setLiveStreamInfos(int index, LiveStreamInfo.Builder builderForValue) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).setLiveStreamInfos(index, builderForValue.build());
                return this;
            }

            public Builder addLiveStreamInfos(LiveStreamInfo value) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).addLiveStreamInfos(value);
                return this;
            }

            public Builder addLiveStreamInfos(int index, LiveStreamInfo value) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).addLiveStreamInfos(index, value);
                return this;
            }

            public Builder addLiveStreamInfos(LiveStreamInfo.Builder builderForValue) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).addLiveStreamInfos(builderForValue.build());
                return this;
            }

            public Builder addLiveStreamInfos(int index, LiveStreamInfo.Builder builderForValue) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).addLiveStreamInfos(index, builderForValue.build());
                return this;
            }

            public Builder addAllLiveStreamInfos(Iterable<? extends LiveStreamInfo> values) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).addAllLiveStreamInfos(values);
                return this;
            }

            public Builder clearLiveStreamInfos() {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).clearLiveStreamInfos();
                return this;
            }

            public Builder removeLiveStreamInfos(int index) {
                copyOnWrite();
                ((ListLiveStreamResponse) this.instance).removeLiveStreamInfos(index);
                return this;
            }
        }
    }

    public interface ListLiveStreamResponseOrBuilder extends MessageLiteOrBuilder {
        LiveStreamInfo getLiveStreamInfos(int i);

        int getLiveStreamInfosCount();

        List<LiveStreamInfo> getLiveStreamInfosList();
    }

    public interface LiveStreamInfoOrBuilder extends MessageLiteOrBuilder {
        String getDescription();

        ByteString getDescriptionBytes();

        Timestamp getStartDate();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasStartDate();
    }
}
