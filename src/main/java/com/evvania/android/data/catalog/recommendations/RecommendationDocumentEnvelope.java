/*
 * Flattens a deeply nested recommendation document into a plain list of amid strings. The envelope
 * calls getAmids on the document, which calls down through fields, the recommendations wrapper,
 * its array value and each entry's map value until it reaches the string. Nothing in this code
 * assigns these fields, so they are filled only by deserialization. Every level checks its own
 * child, so a missing level at any depth yields an empty list instead of an exception.
 */
package com.evvania.android.data.catalog.recommendations;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendationDocumentEnvelope {

    private RecommendationDocument document;

    /**
     * Returns a new list on each call, in the order the entries appear in the array, and never
     * returns null.
     */
    public List<String> getAmids() {
        return document == null ? new ArrayList<>() : document.getAmids();
    }

    private class RecommendationDocument {
        private RecommendationDocumentFields fields;

        public ArrayList<String> getAmids() {
            return fields == null ? new ArrayList<>() : fields.getAmids();
        }
    }

    private class RecommendationDocumentFields {
        private RecommendationsArrayWrapper recommendations;

        public ArrayList<String> getAmids() {
            return recommendations == null ? new ArrayList<>() : recommendations.getAmids();
        }
    }

    private class RecommendationsArrayWrapper {
        private RecommendationsArrayValue arrayValue;

        public ArrayList<String> getAmids() {
            return arrayValue == null ? new ArrayList<>() : arrayValue.getAmids();
        }
    }

    private class RecommendationsArrayValue {
        private ArrayList<RecommendationValue> values;

        /**
         * Only this level turns many entries into a list; the levels above just pass the list up
         * and the levels below return one amid or null.
         */
        public ArrayList<String> getAmids() {
            // CollectionUtils.isEmpty covers both a null list and a list with no entries.
            if (CollectionUtils.isEmpty(values)) return new ArrayList<>();

            ArrayList<String> amids = new ArrayList<>();
            for (RecommendationValue recommendationValue : values) {
                // Entries whose amid resolves to null are dropped, so three entries with one
                // lacking a mapValue give a list of two.
                if (recommendationValue.getAmid() != null) {
                    amids.add(recommendationValue.getAmid());
                }
            }
            return amids;
        }
    }

    private class RecommendationValue {
        private RecommendationMapValue mapValue;

        public String getAmid() {
            // A single entry reports null, not an empty string, when any inner level is missing;
            // the loop above relies on that null.
            return mapValue == null ? null : mapValue.getAmid();
        }
    }

    private class RecommendationMapValue {
        private RecommendationMapValueFields fields;

        public String getAmid() {
            return fields == null ? null : fields.getAmid();
        }
    }

    private class RecommendationMapValueFields {
        private RecommendationMapValueAmid amid;

        public String getAmid() {
            return amid == null ? null : amid.stringValue;
        }
    }

    private class RecommendationMapValueAmid {
        private String stringValue;
    }
}
