/*
 * Captures List<ProgramInfo> as a Gson TypeToken, so the element type survives erasure during
 * parsing.
 */
package it.mediaset.lab.ovp.kit;

import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.sdk.internal.feed.ProgramInfo;

import java.util.List;

class RTILabOVPKit$1 extends TypeToken<List<ProgramInfo>> {
        public RTILabOVPKit$1() {
        }
    }
