/*
 * Lets objects be appended to an existing serialized file by writing a reset marker instead of a
 * second stream header, which a reader would reject.
 */
package com.nhn.android.nativecode.logger.storage;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class AppendableObjectOutputStream extends ObjectOutputStream {

    public AppendableObjectOutputStream(OutputStream outputStream) throws IOException {
        super(outputStream);
    }

    @Override
    protected void writeStreamHeader() throws IOException {
        reset();
    }

}
