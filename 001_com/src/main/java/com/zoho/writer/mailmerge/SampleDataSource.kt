/*
 * Supplies fixed sample merge data as one JSON text constant that pairs a schema with records. The
 * "fields" array gives each field's id, display name and type, and "data" holds three records
 * whose keys are those ids. The subform field nests its own "fields" list. Each record stores that
 * field as an array of row objects keyed by the nested ids, which repeat the parent id and a dot
 * as a prefix. Every record value, including numbers and checkbox answers, is a JSON string, so
 * any typing has to come from the schema's type names.
 */
package com.zoho.writer.mailmerge

/**
 * Raw string, so each backslash-n in the multiline address values stays as two characters here and
 * becomes a line break only when a JSON parser decodes it. A dollar sign followed by a name or
 * brace would start a string template and stop this being a compile-time constant. The leading and
 * trailing newlines are harmless JSON whitespace. Codes such as "012" keep their leading zero
 * because they are strings. In all there are seven top-level fields and three nested ones, and the
 * three records carry four, three and four item rows.
 */
const val MMSTATIC_JSON = """
{
    "fields": [
        {
            "id": "customer_name",
            "display_name": "Customer Name",
            "type": "text"
        },
        {
            "id": "customer_address",
            "display_name": "Customer Address",
            "type": "multiline"
        },
        {
            "id": "customer_phone_number",
            "display_name": "Customer Phone Number",
            "type": "text"
        },
        {
            "id": "invoice_number",
            "display_name": "Invoice Number",
            "type": "number"
        },
        {
            "id": "invoice_date",
            "display_name": "Invoice Date",
            "type": "date"
        },
        {
            "id": "vendor_location",
            "display_name": "Vendor Location",
            "type": "map"
        },
        {
            "id": "items",
            "display_name": "Items",
            "type": "subform",
            "fields": [
                {
                    "id": "items.item_code",
                    "display_name": "Item Code",
                    "type": "barcode"
                },
                {
                    "id": "items.item_name",
                    "display_name": "Item Name",
                    "type": "text"
                },
                {
                    "id": "items.item_replacement",
                    "display_name": "Item Replacement Applicable",
                    "type": "checkbox"
                }
            ]
        }
    ],
    "data": [
        {
            "customer_name": "Amelia",
            "customer_address": "SampleStreet.\n12SampleAvenue,\nSampleTown,\nNY00000,\nUSA",
            "customer_phone_number": "9876543210",
            "invoice_number": "123456",
            "invoice_date": "18/08/2024",
            "vendor_location": "100,SampleRoad,SampleDistrict,SampleCity,SampleState-000000",
            "items": [
                {
                    "items.item_code": "123",
                    "items.item_name": "Fastrack Revoltt FS1",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "456",
                    "items.item_name": "Apple Watch Series 9",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "789",
                    "items.item_name": "JBL Flip 6",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "012",
                    "items.item_name": "Logitech MX Master 3S",
                    "items.item_replacement": "No"
                }
            ]
        },
        {
            "customer_name": "John",
            "customer_address": "132,\nMyStreet,\nKingston,\nNewYork12401",
            "customer_phone_number": "9876501234",
            "invoice_number": "123457",
            "invoice_date": "18/08/2024",
            "vendor_location": "100,SampleRoad,SampleDistrict,SampleCity,SampleState-000000",
            "items": [
                {
                    "items.item_code": "568",
                    "items.item_name": "POCO C65",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "986",
                    "items.item_name": "Xiaomi 12T Pro",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "002",
                    "items.item_name": "Xiaomi Mi Smart Band 6",
                    "items.item_replacement": "Yes"
                }
            ]
        },
        {
            "customer_name": "Rosy",
            "customer_address": "1234NWBobcatLane,\nSt.Robert,\nMO65584-5678.",
            "customer_phone_number": "9567801234",
            "invoice_number": "123458",
            "invoice_date": "18/08/2024",
            "vendor_location": "100,SampleRoad,SampleDistrict,SampleCity,SampleState-000000",
            "items": [
                {
                    "items.item_code": "562",
                    "items.item_name": "Samsung Family Hub RS68N8941SL",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "778",
                    "items.item_name": "Frigidaire FFHB2750TS",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "987",
                    "items.item_name": "Whirlpool WRS325SDHZ",
                    "items.item_replacement": "Yes"
                },
                {
                    "items.item_code": "728",
                    "items.item_name": "Haier HRB-3404BS-R",
                    "items.item_replacement": "Yes"
                }
            ]
        }
    ]
}
"""
