package com.quavara.shovelius.data.config.event;

import com.quavara.shovelius.data.config.event.adjust.AdjustEvent;
import com.quavara.shovelius.data.config.event.appmetrica.AppmetricaEvent;
import com.quavara.shovelius.data.config.event.appsflyer.AppsflyerEvent;
import com.quavara.shovelius.data.config.event.database.DatabaseEvent;
import com.quavara.shovelius.data.config.event.facebook.FacebookEvent;
import com.quavara.shovelius.data.config.event.firebase.FirebaseEvent;
import com.quavara.shovelius.data.config.event.mytracker.MytrackerEvent;

import d.e.e.b0.b_2;

public class Event {
    @b_2("name")
    public String name;

    @b_2("once")
    public Boolean once;

    @b_2("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @b_2("appmetricaEvent")
    public AppmetricaEvent appmetricaEvent;

    @b_2("appsflyerEvent")
    public AppsflyerEvent appsflyerEvent;

    @b_2("adjustEvent")
    public AdjustEvent adjustEvent;

    @b_2("databaseEvent")
    public DatabaseEvent databaseEvent;

    @b_2("facebookEvent")
    public FacebookEvent facebookEvent;

    @b_2("mytrackerEvent")
    public MytrackerEvent mytrackerEvent;
}
