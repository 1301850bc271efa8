/*
 * Applies shape paragraph settings from a JSON format object to an IParaProperties setter,
 * skipping keys with empty values. Only the halign key is acted on; every other key is ignored.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ShapeParaPropertyFiller {

  private static  final Logger LOGGER = Logger.getLogger(ShapeParaPropertyFiller.class.getName());

  public static void fillProps(IParaProperties propSetter, JSONObject format) throws Exception {
    Iterator<String> shapePropIterator = format.keys();
    while (shapePropIterator.hasNext()) {
      String key = shapePropIterator.next();
      String stringVal = format.optString(key, "");
      if (stringVal.isEmpty()) {
        continue;
      }
      try {
        switch (key) {
          case "halign":
            // Any non-empty halign value sets alignment 1; the value itself is not read.
            propSetter.setAlign(1);
            break;
          default:
            break;
        }
      }
      catch (Exception e) {
        // A failure is logged at INFO level and the loop goes on to the next key.
        LOGGER.log(Level.INFO, "{0} exception in setting shape para property {1}",
            new Object[]{"CONVERSION_EXCEPTION:::", e});
      }
    }
  }
}
