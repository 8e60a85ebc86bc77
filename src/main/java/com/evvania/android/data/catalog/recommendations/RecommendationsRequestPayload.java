/*
 * Builds the request body for a structured recommendations query. The static homepage factory
 * fills a key-to-value filter map and hands it to the private constructor. That constructor nests
 * it as one collection under "from" plus an AND composite filter under "where", with one field
 * filter per map entry. Objects are only ever built here, and their fields are read only when the
 * payload is serialized.
 */
package com.evvania.android.data.catalog.recommendations;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The nested fields exist only to be serialized, so the IDE's suggestion to make them locals is
 * silenced.
 */
@SuppressWarnings("FieldCanBeLocal")
public class RecommendationsRequestPayload {
    private static final String OPERATOR_AND = "AND";
    private static final String OPERATOR_EQUAL = "EQUAL";
    private static final String OPERATOR_ARRAY_CONTAINS = "ARRAY_CONTAINS";

    private StructuredQuery structuredQuery;

    /**
     * Private, so every payload comes from a factory such as homepage.
     */
    private RecommendationsRequestPayload(String collection, HashMap<String, String> filters) {
        structuredQuery = new StructuredQuery(collection, filters);
    }

    private class StructuredQuery {
        private ArrayList<StructuredQueryFrom> from = new ArrayList<>();
        private StructuredQueryWhere where;

        public StructuredQuery(String collectionQuery, HashMap<String, String> filters) {
            where = new StructuredQueryWhere(filters);
            from.add(new StructuredQueryFrom(collectionQuery));
        }
    }

    private class StructuredQueryFrom {
        private String collectionId;

        public StructuredQueryFrom(String collectionId) {
            this.collectionId = collectionId;
        }
    }

    private class StructuredQueryWhere {
        private StructuredQueryCompositeFilter compositeFilter;

        public StructuredQueryWhere(HashMap<String, String> filters) {
            compositeFilter = new StructuredQueryCompositeFilter(OPERATOR_AND, filters);
        }
    }

    private class StructuredQueryCompositeFilter {
        private String op;
        private ArrayList<StructuredQueryFilter> filters = new ArrayList<>();

        public StructuredQueryCompositeFilter(String op, HashMap<String, String> filters) {
            this.op = op;
            // Filters are added in HashMap iteration order, not insertion order; with AND the
            // order does not change the meaning.
            for (String key : filters.keySet()) {
                this.filters.add(new StructuredQueryFilter(key, filters.get(key)));
            }
        }
    }

    private class StructuredQueryFilter {
        private FieldFilter fieldFilter;

        public StructuredQueryFilter(String fieldPath, String fieldValue) {
            fieldFilter = new FieldFilter(fieldPath, fieldValue);
        }

        private class FieldFilter {
            private static final String FIELD_CUSTOMER_SEGMENT = "customerSegment";
            private Field field;
            private Value value;
            private String op;

            public FieldFilter(String fieldPath, String fieldValue) {
                field = new Field(fieldPath);
                value = new Value(fieldValue);
                // Only the customerSegment path is matched by array membership; every other path
                // must be equal. For homepage: engine EQUAL homepageTrendSetters, bodyType EQUAL
                // regular, customerSegment ARRAY_CONTAINS the given segment.
                op = FIELD_CUSTOMER_SEGMENT.equals(fieldPath) ? OPERATOR_ARRAY_CONTAINS : OPERATOR_EQUAL;
            }

            private class Field {
                private String fieldPath;

                public Field(String fieldPath) {
                    this.fieldPath = fieldPath;
                }
            }

            private class Value {
                private String stringValue;

                public Value(String stringValue) {
                    this.stringValue = stringValue;
                }
            }
        }
    }

    /**
     * Queries the "homepage" collection with three AND-ed filters; a null customerSegment is kept
     * as a null string value.
     */
    public static RecommendationsRequestPayload homepage(String customerSegment) {
        HashMap<String, String> filterBy = new HashMap<>();
        filterBy.put("engine", "homepageTrendSetters");
        filterBy.put("bodyType", "regular");
        filterBy.put("customerSegment", customerSegment);
        return new RecommendationsRequestPayload("homepage", filterBy);
    }
}
