/*
 * Serves UserEventInfoMapper's stream twice. apply() turns a pair of optional user event and
 * consent info into a UserEventInfo, and accept() publishes that info to the mapper's infoSubject.
 * apply() takes the subject's current value as its starting builder, so it relies on accept()
 * having stored the previous result.
 */
package it.mediaset.lab.analytics.kit.internal;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.model.UserEvent;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class UserEventInfoUpdater implements Function, Consumer {

    public final UserEventInfoMapper mapper;

    public UserEventInfoUpdater(UserEventInfoMapper mapper) {
        this.mapper = mapper;
    }


    @Override
    public final Object apply(Object it) {
        Pair p = (Pair) it;
        UserEvent userEvent = (UserEvent) ((Optional) p.first).orElse(null);
        RTILabConsentInfo consentInfo = (RTILabConsentInfo) p.second;
        String _gender = "";
        boolean _isLogged = false;
        boolean _hasProfilingConsensus = false;
        String _uid = "";
        String _age = "";
        String _province = "";
        String _encryptEmail = "";

        // Anything but a logged-in event carrying a user leaves every user field empty and both
        // flags false, while the consent info still comes through.
        if (userEvent == null || userEvent.state() != UserEvent.State.LOGGED_IN || userEvent.user() == null) {
            // no logged in user: the empty defaults are kept
        } else {
            _isLogged = true;
            // Gender codes: "f" becomes "b" and "m" becomes "a". Any other value, including upper
            // case, stays empty.
            if (!TextUtils.isEmpty(userEvent.user().gender())) {
                if ("f".equals(userEvent.user().gender())) {
                    _gender = "b";
                } else if ("m".equals(userEvent.user().gender())) {
                    _gender = "a";
                }
            }
            _hasProfilingConsensus = userEvent.user().isProfilingConsentGranted();
            _uid = userEvent.user().uid();
            _province = userEvent.user().city();
            _encryptEmail = userEvent.user().encryptedEmail();
            if(!TextUtils.isEmpty(userEvent.user().birthDate())) {
                String birthDate = userEvent.user().birthDate();
                Date date = null;
                try {
                    // On a parse failure the trace is printed and date stays null, so the age
                    // range stays empty instead of failing the stream.
                    date = mapper.dateFormat.parse(birthDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    Calendar today = Calendar.getInstance();
                    Calendar dateOfBirth = Calendar.getInstance();
                    dateOfBirth.setTime(date);

                    // Age in whole years: for a year difference of 25 where this year's birthday
                    // day-of-year is still ahead, the step below gives 24, code "c".
                    int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

                    if (today.get(Calendar.DAY_OF_YEAR) < dateOfBirth.get(Calendar.DAY_OF_YEAR)){
                        age--;
                    }

                    // age range codes from "a" (under 11) to "h" (75 and over)
                    if (age >= 11) {
                        // Bounds are lower-inclusive: age 11 gives "b", 18 gives "c" and 75 gives
                        // "h".
                        if (age < 18) {
                            _age = "b";
                        } else if (age < 25) {
                            _age = "c";
                        } else if (age < 35) {
                            _age = "d";
                        } else if (age < 45) {
                            _age = "e";
                        } else if (age < 55) {
                            _age = "f";
                        } else if (age < 75) {
                            _age = "g";
                        } else {
                            _age = "h";
                        }
                    } else {
                        _age = "a";
                    }
                }
            }
        }

        UserEventInfo.Builder userEventInfoBuilder;
        BehaviorSubject subject = mapper.infoSubject;
        // With no stored info the builder starts from defaults, otherwise from the previous info.
        // Every property is set again below, so the result comes from this call alone. A setter
        // dropped below would carry the old value over.
        if (subject != null && subject.hasValue() && subject.getValue() != null && ((Optional) subject.getValue()).isPresent()) {
            userEventInfoBuilder = ((UserEventInfo) ((Optional) subject.getValue()).get()).toBuilder();
        } else {
            userEventInfoBuilder = new AutoValue_UserEventInfo.Builder()
                    .setLoggedIn(false)
                    .setHasProfilingConsent(false);
        }
        UserEventInfo info = userEventInfoBuilder.setGender(_gender)
                .setAgeRange(_age)
                .setLoggedIn(_isLogged)
                .setUid(_uid)
                .setProvince(_province)
                .setEncryptedEmail(_encryptEmail)
                .setHasProfilingConsent(_hasProfilingConsensus)
                .setConsentInfo(consentInfo)
                .build();
        return info;
    }

    @Override
    public final void accept(Object obj) {
        UserEventInfo info = (UserEventInfo) obj;
        // The stored info becomes the starting builder for the next apply().
        this.mapper.infoSubject.onNext(Optional.ofNullable(info));
    }

}
