#!/usr/bin/env python3
"""Stand-in for the app's backend (the real server cannot be had here).

Serves under /api/fakeVideo/ the four POSTs that ApiService makes, computing each answer from
data.json beside this file and from the request body, and serves the media files that the videos
link to. Standard library only.

    python3 stubs/api/fake_backend.py PORT [DATA_FILE]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PREFIX = "/api/fakeVideo/"


def load_data(path):
    with open(path, encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    data = {}

    def log_message(self, fmt, *args):
        sys.stderr.write("fake_backend: " + (fmt % args) + "\n")

    def send_json(self, code, body):
        raw = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        if not raw.strip():
            return {}
        try:
            body = json.loads(raw)
        except ValueError:
            return None
        return body if isinstance(body, dict) else None

    def media_url(self, name):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        return "http://%s%smedia/%s" % (host, PREFIX, name)

    def videos(self, body):
        kind, member = body.get("type"), body.get("member")
        found = [{"link_video": v["link_video"], "link_video_new": self.media_url(v["file"])}
                 for v in self.data["videos"] if v["type"] == kind and v["member"] == member]
        return {"status": "success", "videos": found}

    def youtube(self, body):
        channel = self.data["youtube"].get(body.get("key_id"), [])
        items = [{"kind": "youtube#searchResult",
                  "id": {"kind": "youtube#video", "videoId": v["videoId"]},
                  "snippet": {"title": v["title"], "channelId": body.get("key_id")}}
                 for v in channel]
        return {"kind": "youtube#searchListResponse",
                "pageInfo": {"totalResults": len(items), "resultsPerPage": len(items)},
                "items": items}

    def do_POST(self):
        name = self.path[len(PREFIX):] if self.path.startswith(PREFIX) else None
        body = self.read_body()
        if body is None:
            self.send_json(400, {"status": "error", "message": "body is not a JSON object"})
        elif name == "get_data_video_member":
            self.send_json(200, self.videos(body))
        elif name == "youtube_api":
            self.send_json(200, self.youtube(body))
        elif name == "check_version":
            self.send_json(200, {"status": "success", "version": self.data["version"]})
        elif name == "check_notification":
            self.send_json(200, {"status": "success", "notification": self.data["notification"]})
        else:
            self.send_json(404, {"status": "error", "message": "no such call"})

    def do_GET(self):
        name = self.path[len(PREFIX + "media/"):] if self.path.startswith(PREFIX + "media/") else ""
        path = os.path.join(HERE, "media", os.path.basename(name))
        if not name or not os.path.isfile(path):
            self.send_json(404, {"status": "error", "message": "no such media"})
            return
        with open(path, "rb") as f:
            raw = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "audio/mpeg")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 3650
    Handler.data = load_data(sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "data.json"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("fake_backend listening on http://127.0.0.1:%d%s" % (server.server_address[1], PREFIX), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
