/*
 * Plain data holder for a response made of a message, an error string and a nested Ads block of
 * advertising identifiers and a status. Every field is a String reached through a getter and
 * setter pair. Nothing here parses, validates or defaults a value, so unset fields stay null. Both
 * toString methods print every field by concatenation, so unset fields appear as the word null.
 */
package com.belvetix.kidsPoems.response;

public class PromotersResponse {



    private String message;

    private String error;

    private Ads ads;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getError ()
    {
        return error;
    }

    public void setError (String error)
    {
        this.error = error;
    }

    public Ads getAds ()
    {
        return ads;
    }

    public void setAds (Ads ads)
    {
        this.ads = ads;
    }

    @Override
    public String toString()
    {
        // Concatenating ads calls Ads.toString, so the nested identifiers are printed inside this
        // string; a null ads prints null.
        return "ClassPojo [message = "+message+", error = "+error+", ads = "+ads+"]";
    }


    /**
     * Ads is an inner class, not a static one, so creating an instance needs an enclosing
     * response, as in response.new Ads().
     */
    public class Ads
    {
        private String admob_banner_ad_id;

        private String id;

        private String admob_native_ad_id;

        private String myapps_id;

        /**
         * status is kept as raw text; no value of it is interpreted in this class.
         */
        private String status;

        private String admob_full_ad_id;

        private String admob_video_ad_id;

        private String startapp_ad_id;

        public String getStartapp_ad_id() {
            return startapp_ad_id;
        }

        public void setStartapp_ad_id(String startapp_ad_id) {
            this.startapp_ad_id = startapp_ad_id;
        }

        public String getId ()
        {
            return id;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public String getAdmob_native_ad_id ()
        {
            return admob_native_ad_id;
        }

        public void setAdmob_native_ad_id (String admob_native_ad_id)
        {
            this.admob_native_ad_id = admob_native_ad_id;
        }

        public String getMyapps_id ()
        {
            return myapps_id;
        }

        public void setMyapps_id (String myapps_id)
        {
            this.myapps_id = myapps_id;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        public String getAdmob_full_ad_id ()
        {
            return admob_full_ad_id;
        }

        public void setAdmob_full_ad_id (String admob_full_ad_id)
        {
            this.admob_full_ad_id = admob_full_ad_id;
        }

        public String getAdmob_banner_ad_id ()
        {
            return admob_banner_ad_id;
        }

        public void setAdmob_banner_ad_id (String admob_banner_ad_id)
        {
            this.admob_banner_ad_id = admob_banner_ad_id;
        }

        public String getAdmob_video_ad_id ()
        {
            return admob_video_ad_id;
        }

        public void setAdmob_video_ad_id (String admob_video_ad_id)
        {
            this.admob_video_ad_id = admob_video_ad_id;
        }

        @Override
        public String toString()
        {
            // Fields are printed in a fixed order that starts with startapp_ad_id rather than
            // following the order they are declared in.
            return "ClassPojo [startapp_ad_id = "+startapp_ad_id+", id = "+id+", admob_native_ad_id = "+admob_native_ad_id+", myapps_id = "+myapps_id+", status = "+status+", admob_full_ad_id = "+admob_full_ad_id+", admob_banner_ad_id = "+admob_banner_ad_id+", admob_video_ad_id = "+admob_video_ad_id+"]";
        }
    }
}
