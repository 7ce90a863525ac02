/*
 * Gson TypeToken carrying List<Map<String, String>>, so parsing keeps the full generic type.
 */
package it.mediaset.lab.ovp.kit;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class RTILabOVPKit$2 extends TypeToken<List<Map<String, String>>> {
        public RTILabOVPKit$2() {
        }
    }
