package ugm.sdk.pnp.customer_support.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReportingProto
{
    private ReportingProto()
    {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite)
    {
    }

    public interface CreateTicketRequestOrBuilder extends MessageLiteOrBuilder
    {
        String getCategory();

        ByteString getCategoryBytes();

        String getUserInput();

        ByteString getUserInputBytes();

        String getSystemInput();

        ByteString getSystemInputBytes();
    }

    public static final class CreateTicketRequest extends GeneratedMessageLite<CreateTicketRequest, CreateTicketRequest.Builder> implements CreateTicketRequestOrBuilder
    {
        public static final int CATEGORY_FIELD_NUMBER = 1;
        public static final int USER_INPUT_FIELD_NUMBER = 2;
        public static final int SYSTEM_INPUT_FIELD_NUMBER = 3;

        private String category_ = "";
        private String userInput_ = "";
        private String systemInput_ = "";

        private static final CreateTicketRequest DEFAULT_INSTANCE = new CreateTicketRequest();

        static
        {
            GeneratedMessageLite.registerDefaultInstance(CreateTicketRequest.class, DEFAULT_INSTANCE);
        }

        private CreateTicketRequest()
        {
        }

        @Override
        public String getCategory()
        {
            return category_;
        }

        @Override
        public ByteString getCategoryBytes()
        {
            return ByteString.copyFromUtf8(category_);
        }

        private void setCategory(String category$)
        {
            category$.getClass();
            this.category_ = category$;
        }

        private void clearCategory()
        {
            category_ = getDefaultInstance().getCategory();
        }

        private void setCategoryBytes(ByteString byteString)
        {
            checkByteStringIsUtf8(byteString);
            category_ = byteString.toStringUtf8();
        }

        @Override
        public String getUserInput()
        {
            return userInput_;
        }

        @Override
        public ByteString getUserInputBytes()
        {
            return ByteString.copyFromUtf8(userInput_);
        }

        private void setUserInput(String userInput$)
        {
            userInput$.getClass();
            this.userInput_ = userInput$;
        }

        private void clearUserInput()
        {
            userInput_ = getDefaultInstance().getUserInput();
        }

        private void setUserInputBytes(ByteString byteString)
        {
            checkByteStringIsUtf8(byteString);
            userInput_ = byteString.toStringUtf8();
        }

        @Override
        public String getSystemInput()
        {
            return systemInput_;
        }

        @Override
        public ByteString getSystemInputBytes()
        {
            return ByteString.copyFromUtf8(systemInput_);
        }

        private void setSystemInput(String systemInput$)
        {
            systemInput$.getClass();
            this.systemInput_ = systemInput$;
        }

        private void clearSystemInput()
        {
            systemInput_ = getDefaultInstance().getSystemInput();
        }

        private void setSystemInputBytes(ByteString byteString)
        {
            checkByteStringIsUtf8(byteString);
            systemInput_ = byteString.toStringUtf8();
        }

        public static CreateTicketRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static CreateTicketRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static CreateTicketRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static CreateTicketRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CreateTicketRequest parseFrom(byte[] b) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static CreateTicketRequest parseFrom(byte[] b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException
        {
            return parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
        }

        public static CreateTicketRequest parseFrom(InputStream inputStream) throws IOException
        {
            return parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CreateTicketRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException
        {
            return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CreateTicketRequest parseDelimitedFrom(InputStream inputStream) throws IOException
        {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CreateTicketRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException
        {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CreateTicketRequest parseFrom(CodedInputStream codedInputStream) throws IOException
        {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CreateTicketRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException
        {
            return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder()
        {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(final CreateTicketRequest createTicketRequest)
        {
            return (Builder) DEFAULT_INSTANCE.createBuilder(createTicketRequest);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2)
        {
            switch (methodToInvoke)
            {
                case NEW_MUTABLE_INSTANCE:
                    return new CreateTicketRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    final Object[] fields = new Object[]{
                            "category_",
                            "userInput_",
                            "systemInput_"
                    };
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ",
                            fields
                    );
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    final Parser<CreateTicketRequest> parser = PARSER;
                    if (parser == null)
                    {
                        synchronized (CreateTicketRequest.class)
                        {
                            if (PARSER == null)
                            {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                return PARSER;
                            } else
                            {
                                return PARSER;
                            }
                        }
                    } else
                    {
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static CreateTicketRequest getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CreateTicketRequest> parser()
        {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private volatile static Parser<CreateTicketRequest> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<CreateTicketRequest, Builder> implements CreateTicketRequestOrBuilder
        {
            private Builder()
            {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getCategory()
            {
                return instance.getCategory();
            }

            @Override
            public ByteString getCategoryBytes()
            {
                return instance.getCategoryBytes();
            }

            public Builder setCategory(final String value)
            {
                copyOnWrite();
                instance.setCategory(value);
                return this;
            }

            public Builder clearCategory()
            {
                copyOnWrite();
                instance.clearCategory();
                return this;
            }

            public Builder setCategoryBytes(final ByteString value)
            {
                copyOnWrite();
                instance.setCategoryBytes(value);
                return this;
            }

            @Override
            public String getUserInput()
            {
                return instance.getUserInput();
            }

            @Override
            public ByteString getUserInputBytes()
            {
                return instance.getUserInputBytes();
            }

            public Builder setUserInput(final String value)
            {
                copyOnWrite();
                instance.setUserInput(value);
                return this;
            }

            public Builder clearUserInput()
            {
                copyOnWrite();
                instance.clearUserInput();
                return this;
            }

            public Builder setUserInputBytes(final ByteString value)
            {
                copyOnWrite();
                instance.setUserInputBytes(value);
                return this;
            }

            @Override
            public String getSystemInput()
            {
                return instance.getSystemInput();
            }

            @Override
            public ByteString getSystemInputBytes()
            {
                return instance.getSystemInputBytes();
            }

            public Builder setSystemInput(final String value)
            {
                copyOnWrite();
                instance.setSystemInput(value);
                return this;
            }

            public Builder clearSystemInput()
            {
                copyOnWrite();
                instance.clearSystemInput();
                return this;
            }

            public Builder setSystemInputBytes(final ByteString value)
            {
                copyOnWrite();
                instance.setSystemInputBytes(value);
                return this;
            }
        }
    }
}
