/*
 * Gson TypeToken for List<Map<String, String>>, the same type that RTILabOVPKit$2 captures.
 */
package it.mediaset.lab.ovp.kit;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class RTILabOVPKit$3 extends TypeToken<List<Map<String, String>>> {
        public RTILabOVPKit$3() {
        }
    }
