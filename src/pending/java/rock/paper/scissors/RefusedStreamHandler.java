package rock.paper.scissors;

public final class RefusedStreamHandler extends StreamHandler {
    @Override // StreamHandler
    public final void onStreamReset(StreamChannel stream) {
        KotlinIntrinsics.checkNotNullParameter(stream, "stream");
        // A reset stream is answered by closing it as refused, with no cause attached.
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
