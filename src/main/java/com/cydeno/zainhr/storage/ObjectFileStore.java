package com.cydeno.zainhr.storage;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Java-serialized objects in app-private files named by key.
 */
public class ObjectFileStore {

    /**
     * Overwrites any existing file for key; failures are only printed, so the caller cannot tell
     * the save failed.
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            // Use the openFileOutput method from the context
            // to retrieve a FileOutpuStream
            FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);

            // Wrap the FileOutputStream with an ObjectOutputStream
            // which has the ability to write an Object to disk
            ObjectOutputStream oos = new ObjectOutputStream ( fos );

            // Use the writeObject method to write the object to disk
            oos.writeObject(object);

            // Close the streams
            oos.close();
            fos.close();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing, unreadable or holds a class that no longer matches,
     * as well as when null was stored.
     */
    public static Object loadObject(Context context, String key) {
        Object object = null;
        try {
            // Retrieve a FileInputStream using the openFileInput method
            // from the context
            FileInputStream fis = context.openFileInput(key);

            // Wrap it with an ObjectInputStream to read in
            // the Java object that was originally written to disk
            ObjectInputStream ois = new ObjectInputStream(fis);

            // Use the readObject method to retrieve the object
            object = ois.readObject();

            // Close the streams.
            fis.close();
            ois.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
