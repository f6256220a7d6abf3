// A small stand-in for firebase-jobdispatcher's Job (com.firebase:firebase-jobdispatcher), which no registry here serves.
package com.firebase.jobdispatcher;

/** A unit of work: the JobService that runs it and its tag. */
public class Job {
    final Class<? extends JobService> service;
    final String tag;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
