// A small stand-in for firebase-jobdispatcher's Job (com.firebase:firebase-jobdispatcher), which no registry here serves.
package com.firebase.jobdispatcher;

/** A unit of work: the JobService that runs it. */
public class Job {
    final Class<? extends JobService> service;

    private Job(Builder builder) {
        service = builder.service;
    }

    public static class Builder {
        private Class<? extends JobService> service;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        /** The tag names the job; nothing here reads it. */
        public Builder setTag(String tag) {
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
