CREATE TABLE IF NOT EXISTS grws_context (context_id SERIAL PRIMARY KEY, context_xml XML NOT NULL);
